/*
 * Collects a six-digit payment password from keypad callbacks. Once six digits are in, it returns
 * them to the calling activity as the code extra with RESULT_OK and finishes it. Forgot-password
 * opens a code dialog, or a WeChat flow when no usable phone is bound. That dialog is kept in the
 * companion object, so it lives beyond any one presenter and is closed on dismiss.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableField
import com.talrelin.fastkotlin.viewmodel.ClickHandler
import com.talrelin.fastkotlin.helper.KeyboardHelper
import com.tornenix.tornenix.user.UserSession

/**
 * Title: PayPwCheckPresenter
 * <p>
 * Description:校验支付密码的Presenter
 * </p>
 */

class PayPwCheckPresenter(private val activity: PayPwCheckActivity, clickHandler: ClickHandler? = null)
    : KeyboardHelper(clickHandler) {

    private val passwordLength = 6

    val password = ObservableField<String>("")

    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("code", password.get())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissDialog()
    }

    override fun onDigitInput(digit: Int) {
        super.onDigitInput(digit)
        // submitIfComplete returns true while the length is not six, so a digit is added only
        // then. The second call submits right away, so the sixth digit returns the result without
        // waiting.
        if (submitIfComplete()) {
            password.set(password.get() + digit)
            submitIfComplete()
        }
    }

    fun onForgotPassword() {
        showVerifyDialog(activity)
    }

    private fun submitIfComplete(): Boolean {
        val complete = password.get()?.length != passwordLength
        if (!complete) {
            returnResult()
        }
        return complete
    }

    override fun onDeleteDigit() {
        super.onDeleteDigit()
        val length = password.get()?.length ?: 0
        // Drops the last character. An empty password stays empty because substring(0, 0) is used.
        password.set(password.get()?.substring(0, if (length > 0) length - 1 else 0))
    }

    companion object {

        private var sharedDialog: PayPwCodeDialog? = null

        fun showVerifyDialog(activity: Activity) {
            val loginInfo = UserSession.getUserInfo()
            val phone = loginInfo?.phone
            if (phone == null || phone.length <= 5) {
                // 手机号解绑
                WeChatPayPwFlow(activity).loginWithWeChat()
                return
            }
            sharedDialog = PayPwCodeDialog(activity)
            sharedDialog?.show()?.show()
        }

        fun dismissDialog() {
            sharedDialog?.dismiss()
        }
    }
}
