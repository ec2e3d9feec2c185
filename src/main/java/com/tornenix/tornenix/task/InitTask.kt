/*
 * Sets up crash reporting and push at startup, then sets third-party app ids. The background step
 * starts crash reporting, then the push service and its receiver. Only for a logged-in user does
 * it turn push on and bind an alias. It returns the saved access token, which onPostExecute does
 * not use.
 */
package com.tornenix.tornenix.task

import com.igexin.sdk.PushManager
import com.talrelin.fastkotlin.IApplication
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.user.ThirdAppId
import com.talrelin.fastkotlin.user.ThirdUserConfig
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.push.PushReceiverService
import com.tornenix.tornenix.push.TornenixPushService
import com.tencent.bugly.crashreport.CrashReport

class InitTask : BaseTask<String>() {

    override fun doInBackground(vararg params: Int?): String? {

        CrashReport.initCrashReport(IApplication.instance(), getBuglyId(), false)   //崩溃日志

        PushManager.getInstance().initialize(IApplication.instance(), TornenixPushService::class.java)  //推送
        PushManager.getInstance().registerPushIntentService(IApplication.instance(),
                PushReceiverService::class.java)

        // The alias is the user's uuid, so it is only bound while a user is logged in; the uuid
        // may still be null.
        if (TorneNixUser.isLogin()) {
            PushManager.getInstance().turnOnPush(IApplication.getApplication())
            PushManager.getInstance().bindAlias(IApplication.getApplication(),
                    TorneNixUser.getUserInfo()?.uuid)
        }

        val loginInfo = TorneNixUser.getLoginInfo()
        return loginInfo?.accessToken
    }

    override fun onPostExecute(result: String?) {

        ThirdUserConfig.appId = ThirdAppId("YOUR_WECHAT_APP_ID", "",
                "YOUR_QQ_APP_ID")
    }

    private fun getBuglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }
}
