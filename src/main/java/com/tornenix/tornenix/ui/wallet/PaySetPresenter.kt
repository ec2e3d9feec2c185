/*
 * Runs a two-round, six-digit entry fed by KeyboardHelper's digit callbacks. code holds the digits
 * typed so far, firstPassword holds the first complete round, and title and amount hold the prompt
 * and a hint line. A complete round either stores the first entry, submits when the second entry
 * matches, or restarts with a mismatch hint. Submission picks the WeChat or phone endpoint from
 * the launching intent's extras and sends the password as its MD5.
 */
package com.tornenix.tornenix.ui.wallet

import android.databinding.ObservableField
import com.talrelin.fastkotlin.helper.KeyboardHelper
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.tornenix.android.R
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.WalletService
import retrofit2.Call
import retrofit2.Response

/**
 * Title: PaySetPresenter
 * <p>
 * Description: 设置支付密码：六位数字输入两次，一致后凭短信验证码（extra "code"）或微信授权码
 * （extra "weChat" 为 true）提交
 * </p>
 */
class PaySetPresenter(private val activity: PayPwSetActivity) : KeyboardHelper(null) {

    /**
     * This is both the cap on entry and the length that triggers onPasswordEntered.
     */
    private val passwordLength = 6

    val title = ObservableField<String>(activity.getString(R.string.wallet_pay_pw_set))
    val amount = ObservableField<String>("")
    /**
     * The digits shown so far; cleared between rounds.
     */
    val code = ObservableField<String>("")

    // 第一次输入的密码
    private var firstPassword: String? = null

    override fun onDigitInput(digit: Int) {
        super.onDigitInput(digit)
        val typed = code.get() ?: ""
        // Digits after the sixth are ignored until a delete or a reset.
        if (typed.length >= passwordLength) {
            return
        }
        code.set(typed + digit)
        // For example, after "12345" the digit 6 sets "123456" and completes the round.
        if (typed.length + 1 == passwordLength) {
            onPasswordEntered(typed + digit)
        }
    }

    override fun onDeleteDigit() {
        super.onDeleteDigit()
        val typed = code.get() ?: ""
        // dropLast on an empty string yields an empty string, so a delete with nothing typed
        // leaves the field empty.
        code.set(typed.dropLast(1))
    }

    private fun onPasswordEntered(password: String) {
        val first = firstPassword
        when {
            // First round: the entry is kept and the fields are cleared for the repeat.
            first == null -> {
                firstPassword = password
                code.set("")
                amount.set("")
                title.set(activity.getString(R.string.wallet_pay_pw_again))
            }
            // A matching second round (123456 twice, for example) submits; a different second
            // entry clears firstPassword, so the user starts again from the first round.
            first == password -> submit(password)
            else -> restart(activity.getString(R.string.wallet_pay_pw_differ))
        }
    }

    private fun restart(hint: String) {
        firstPassword = null
        code.set("")
        // amount carries hint text here, not an amount.
        amount.set(hint)
        title.set(activity.getString(R.string.wallet_pay_pw_set))
    }

    private fun submit(password: String) {
        // Set by PayPwCodeDialog (the SMS code) or by WeChatPayPwFlow (the WeChat code).
        val verifyCode = activity.intent?.getStringExtra("code")
        val newPw = MD5.encrypt32byte(password)
        val service = HttpManager.createService(WalletService::class.java)
        val call = if (activity.intent?.getBooleanExtra("weChat", false) == true) {
            service.setPwByWeChat(verifyCode, newPw)
        } else {
            // The SMS code is sent only as a digest with the fixed suffix, while the WeChat code
            // goes in clear.
            service.setPwByPhone(MD5.encrypt32byte("$verifyCode:#site.example#findPw#"), newPw)
        }
        // The server's message is shown by the activity; a refusal starts the entry again.
        activity.request(object : HttpCallback<CommonResponse> {
            override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                if (response?.body()?.success() == true) {
                    activity.finish()
                } else {
                    // An empty hint clears any earlier mismatch text.
                    restart("")
                }
            }
        }, call)
    }
}
