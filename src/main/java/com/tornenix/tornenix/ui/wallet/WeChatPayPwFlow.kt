/*
 * Uses the same WxLoginManager path as login, but the WeChat code that comes back through
 * WXEntryActivity is not sent to the login endpoint. It becomes PayPwSetActivity's "code" extra,
 * with "weChat" set to true, so PaySetPresenter submits it through setPwByWeChat.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import android.content.Intent
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.login.LoginCallback
import com.talrelin.fastkotlin.user.login.WxLoginManager

/**
 * Title: WeChatPayPwFlow
 * <p>
 * Description: 未绑定手机时通过微信授权设置支付密码：拿到微信授权码后进入设置支付密码
 * </p>
 */
class WeChatPayPwFlow(private val activity: Activity) {

    fun loginWithWeChat() {
        WxLoginManager().withActivity(activity).startLogin(object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                // Only onSuccess is overridden, so only a successful answer opens the screen.
                activity.startActivity(Intent(activity, PayPwSetActivity::class.java)
                        .putExtra("code", userInfo.id)
                        .putExtra("weChat", true))
            }
        })
    }
}
