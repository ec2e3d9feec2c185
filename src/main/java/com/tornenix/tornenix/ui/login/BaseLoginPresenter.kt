package com.tornenix.tornenix.ui.login

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.list.BaseActivity
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.login.LoginCallback
import com.talrelin.fastkotlin.user.login.WxLoginManager
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.user.UserSession
import retrofit2.Call
import retrofit2.Response

/**
 * What the login screens share. A reply carrying login data saves the session and the
 * Authorization header, tells the main list (`<package>.login`) and closes the screen; any other
 * reply shows the server's message. WeChat login sends a SendAuth.Req through the WeChat SDK; the
 * code WeChat hands back to wxapi.WXEntryActivity logs in through weChatLogin.
 */
open class BaseLoginPresenter(private val activity: BaseActivity<*>?, title: Int? = null) :
    BaseDialog(activity, title) {

    fun loginCallback(): HttpCallback<Login<LoginInfo>> {
        return object : HttpCallback<Login<LoginInfo>> {
            override fun onSuccess(call: Call<Login<LoginInfo>>?, response: Response<Login<LoginInfo>>?) {
                // Only a body with data counts as a login. Otherwise the server's message is
                // shown, or an empty text if it has none.
                val loginInfo = response?.body()?.data
                if (loginInfo != null) {
                    loginSuccess(loginInfo, response?.body()?.userInfo)
                } else {
                    ToastUtil.show(response?.body()?.message ?: "")
                }
            }
        }
    }

    fun loginSuccess(loginInfo: LoginInfo, userInfo: UserInfo?) {
        // The session is saved before the broadcast, so receivers already see the user as logged
        // in.
        UserSession.save(loginInfo, userInfo)
        activity?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(it.packageName + ".login"))
            // With no activity, the session is still saved, but nothing is broadcast and nothing
            // closes.
            it.finish()
        }
    }

    fun weChatLogin() {
        // Without an activity, no WeChat login is started.
        val activity = activity ?: return
        WxLoginManager().withActivity(activity).startLogin(object : LoginCallback {
            // Only success is handled here. The id of the ThirdUserInfo from WeChat goes to
            // weChatLogin.
            override fun onSuccess(userInfo: ThirdUserInfo) {
                activity.request(loginCallback(),
                    HttpManager.createService(UserService::class.java).weChatLogin(userInfo.id))
            }
        })
    }
}
