/*
 * Keeps the dialog's state in three bound fields and one Dialog reference. show inflates the
 * layout, fills in the phone and title, and creates the dialog, which the caller must then show.
 * sendCode and submitCode act on the bound fields. submitCode only checks that the code is
 * non-empty, then passes it to PayPwSetActivity as the "code" extra, where PaySetPresenter sends
 * it with the new password.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.view.LayoutInflater
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.binding.WalletBinding3
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.WalletService
import com.tornenix.tornenix.user.UserSession
import retrofit2.Call
import retrofit2.Response

/**
 * Title: PayPwCodeDialog
 * <p>
 * Description: 设置支付密码前的短信验证：向绑定手机发送验证码，填入后进入设置支付密码
 * </p>
 */
class PayPwCodeDialog(private val activity: Activity) {

    val phone = ObservableField<String>()
    val code = ObservableField<String>()
    val title = ObservableField<String>()

    /**
     * Replaced on each show(), so dismiss only reaches the latest dialog.
     */
    private var dialog: Dialog? = null

    /**
     * Builds the dialog on the bound phone; the caller shows it.
     */
    fun show(): Dialog? {
        val binding: WalletBinding3 = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.view_get_pay_pw_code, null, false)
        // Read when the dialog is built; a later change to the session's phone does not show up
        // here.
        phone.set(UserSession.getUserInfo()?.phone)
        title.set(activity.getString(R.string.wallet_pay_pw_code_title))
        binding.setViewModel(this)
        dialog = Dialog(activity)
        dialog?.setContentView(binding.root)
        return dialog
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Only forwards to dismiss.
     */
    fun cancel() {
        dismiss()
    }

    /**
     * The code goes to the bound phone; the request is signed with the phone.
     */
    fun sendCode() {
        // The phone is hashed with a fixed suffix; PaySetPresenter applies the same suffix to the
        // code for a phone reset.
        val action = MD5.encrypt32byte("${phone.get()}:#site.example#findPw#")
        HttpManager.sendRequest(object : HttpCallback<CommonResponse> {
            override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                // With no body or no message, nothing is shown, because the elvis return leaves
                // onSuccess.
                ToastUtil.show(response?.body()?.message ?: return)
            }
        }, HttpManager.createService(WalletService::class.java).setPwCode(action))
    }

    /**
     * The code is checked by the server together with the new password.
     */
    fun submitCode() {
        val smsCode = code.get()
        // Any non-empty text passes, because there is no length check here.
        if (smsCode.isNullOrEmpty()) {
            ToastUtil.show(R.string.wallet_pay_pw_code_empty)
            return
        }
        // Dismissed before the next screen starts, so the dialog does not stay over it.
        dismiss()
        activity.startActivity(Intent(activity, PayPwSetActivity::class.java).putExtra("code", smsCode))
    }
}
