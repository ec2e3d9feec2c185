/*
 * Application entry that installs MultiDex and then, only in the main process, sets the HTTP base
 * URL and global callback, registers third-party app ids and analytics lifecycle hooks, and starts
 * two asynchronous startup tasks.
 */
package com.tornenix.tornenix

import android.content.Context
import android.support.multidex.MultiDex
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleDispatcher
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.user.AppInfoHolder
import com.talrelin.fastkotlin.user.ThirdAppId
import com.tornenix.tornenix.analytics.AnalyticsLifecycleCallbacks
import com.tornenix.tornenix.config.AppSettings
import com.tornenix.tornenix.data.SERVER_HOST
import com.tornenix.tornenix.startup.AppInitTask
import com.tornenix.tornenix.startup.RefreshTokenTask

/**
 * Application.
 */
class TornenixApplication : FastApplication() {

    /**
     * 保证 MultiDex 正确初始化
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed right after the base context is attached, so classes in secondary dex files
        // can load before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // 只在主进程中初始化
        if (BitmapHelper.isMainProcess(this)) {
            HttpManager.setBaseUrl(SERVER_HOST)
            HttpManager.setGlobalCallback(AppSettings.getInstance())
            // Must be set before WxLoginManager.initApi runs, because that method reads weChatId
            // from here.
            AppInfoHolder.appId = ThirdAppId("YOUR_WECHAT_APP_ID", "",
                "YOUR_APP_ID")
            ActivityLifecycleDispatcher.addListener(AnalyticsLifecycleCallbacks())

            // 异步进行初始化任务
            AppInitTask().execute()
            RefreshTokenTask().execute()
        }
    }
}
