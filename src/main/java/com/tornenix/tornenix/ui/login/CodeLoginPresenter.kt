/*
 * Backs the SMS login screen through two bound fields, phone and code. onSendCode asks the server
 * to text a code and onLogin sends the phone with the code, both through the activity's request
 * helper. Login sends the code only as an MD5 digest of the code plus a fixed suffix; the SMS
 * request sends the phone with a digest of the phone and the same suffix. A login reply goes to
 * BaseLoginPresenter's loginCallback.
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

open class CodeLoginPresenter(private val activity: SmsLoginActivity?) : BaseLoginPresenter(activity) {

    var phoneInput = ObservableField<String>()

    var codeInput = ObservableField<String>()

    /**
     * Set by whichever of beginLogin or getLoginSms ran last; it is an empty string when the field
     * is null.
     */
    private var phoneNum: String? = null

    /**
     * A minimum only: a code longer than this still passes beginLogin's check.
     */
    private val codeLen: Int = 6

    fun onLogin() {
        beginLogin()
    }

    open fun beginLogin() {
        // the number as the field shows it now
        phoneNum = phoneInput.get() ?: ""
        if (!UrlChecker.isMobile(phoneNum)) {
            ToastUtil.show(R.string.login_error_phone_num)
            return
        }
        // With codeLen 6, a five-digit code shows the error, and any code of six or more
        // characters goes on.
        if (codeInput.get() == null || codeInput.get()!!.length < codeLen) {
            ToastUtil.show(R.string.login_error_code)
            return
        }

        // Only the code is hashed with the suffix; the phone is sent in clear.
        val pw = MD5.encrypt32byte("${codeInput.get()}:#site.example#codeLogin#")
        activity?.request(loginCallback(), HttpManager.createService(UserService::class.java).phoneCodeLogin(phoneNum, pw))
    }

    fun onSendCode() {
        getLoginSms()
    }

    open fun getLoginSms() {
        phoneNum = phoneInput.get() ?: ""
        if (!UrlChecker.isMobile(phoneNum)) {
            ToastUtil.show(R.string.login_error_phone_num)
            return
        }
        val pw = MD5.encrypt32byte("$phoneNum:#site.example#codeLogin#")
        // No callback is given, so the reply is not handled here; phoneNum was set just above, so
        // the non-null assertion holds.
        activity?.request(null, HttpManager.createService(UserService::class.java).loginCode(phoneNum!!, pw))
    }

    fun onWeChatLogin() {
        weChatLogin()
    }

    /**
     * Password login takes this screen's place; its "SMS login" link comes back the same way.
     */
    fun toPwLogin() {
        // Starts password login before finishing, so this screen leaves the back stack.
        activity?.startActivity(Intent(activity, PwLoginActivity::class.java))
        activity?.finish()
    }
}
