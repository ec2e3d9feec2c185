/*
 * Checks the phone format first and then the password length, stopping with a toast at the first
 * failure. Only after both pass does it call pwLogin through the activity, and the reply goes to
 * the shared loginCallback. The other handlers open the reset screen, go back to SMS login or
 * start WeChat login.
 */
package com.tornenix.tornenix.ui.login

import android.content.Intent
import android.databinding.ObservableField
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.util.UrlChecker
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.http.UserService

/**
 * Phone and password → pwLogin (the password goes as its MD5, the form resetPw/changePw set).
 */
class PwLoginPresenter(private val activity: PwLoginActivity?) : BaseLoginPresenter(activity) {

    val phone = ObservableField<String>("")

    val password = ObservableField<String>("")

    fun login() {
        val phoneNum = phone.get()
        if (!UrlChecker.isMobile(phoneNum)) {
            ToastUtil.show(R.string.login_error_phone_num)
            return
        }
        val pw = password.get()
        // At least 6 characters with no upper bound: "abc12" is refused and "abc123" passes.
        if (pw == null || pw.length < 6) {
            ToastUtil.show(R.string.login_error_pw)
            return
        }
        // The argument order is the hashed password first, then the phone.
        activity?.request(loginCallback(),
            HttpManager.createService(UserService::class.java).pwLogin(MD5.encrypt32byte(pw), phoneNum))
    }

    fun forgotPassword() {
        activity?.startActivity(Intent(activity, ResetPwActivity::class.java))
    }

    /**
     * Back to the SMS-code login, which takes this screen's place.
     */
    fun onPasswordHintClick() {
        activity?.startActivity(Intent(activity, SmsLoginActivity::class.java))
        activity?.finish()
    }

    fun onPasswordIconClick() {
        // Despite its name, this starts WeChat login through BaseLoginPresenter.
        weChatLogin()
    }
}
