/*
 * Runs app startup on a background job and returns the stored access token. It sets up crash
 * reporting and push, and for a logged-in user switches push on and binds it to the user's uuid.
 * The token is handed to initAnalytics, which initializes analytics for a phone device with a null
 * key argument and ignores the token.
 */
package com.tornenix.tornenix.startup

import com.igexin.sdk.PushManager
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.task.AsyncJob
import com.tornenix.tornenix.data.SERVER_HOST
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.push.PushReceiverService
import com.tornenix.tornenix.push.TornenixPushService
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * app初始化，耗时操作放子线程
 */
class AppInitTask : AsyncJob<Int, Unit, String?>() {

    override fun doInBackground(vararg params: Int?): String? {
        return initAndLoadToken(*params)
    }

    override fun onPostExecute(t: String?) {
        initAnalytics(t)
    }

    protected fun initAndLoadToken(vararg params: Int?): String? {
        val context = FastApplication.context

        //初始化bugly (its reports go to the app's server setting, not to a fixed host)
        CrashReport.setServerUrl(SERVER_HOST)
        // The third argument, false, turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(context, getBuglyAppId(), false)

        //初始化个推
        PushManager.getInstance().initialize(context, TornenixPushService::class.java)
        PushManager.getInstance().registerPushIntentService(context, PushReceiverService::class.java)
        val isLogin = UserSession.isLoggedIn()
        // Push is enabled and aliased only when a session exists; if user info is null, the alias
        // passed is null.
        if (isLogin) {
            PushManager.getInstance().turnOnPush(FastApplication.application)
            PushManager.getInstance().bindAlias(FastApplication.application, UserSession.getUserInfo()?.uuid)
        }

        val loginInfo = UserSession.loginInfo
        return loginInfo?.accessToken
    }

    protected fun initAnalytics(token: String?) {
        UMConfigure.init(FastApplication.application, UMConfigure.DEVICE_TYPE_PHONE, null)

        // Uncaught exceptions are not captured by analytics, leaving them to the crash reporter
        // set up earlier.
        MobclickAgent.setCatchUncaughtExceptions(false)

    }

    private fun getBuglyAppId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

}
