/*
 * Runs the wallet withdrawal form through confirm, pay-password check and submission. initData
 * fills the bound observable fields from the launching intent's money extra and the session user.
 * onConfirmClick checks the typed amount and opens the pay-password check. verifyPayPassword then
 * starts a chain of two requests: it fetches a ticket, and that ticket's success callback submits
 * the withdrawal. The amount field is shared state, read again at submission time.
 */
package com.tornenix.tornenix.ui.wallet

import android.content.Intent
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.files.openWebView
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.WalletService

class WithdrawalPresenter(val activity: WithdrawalActivity, listener: WithdrawListener? = null)
    : WithdrawDialog(activity, listener) {

    val amount = android.databinding.ObservableField<String>()
    val availableMoney = android.databinding.ObservableField<String>()
    val moneyLabel = android.databinding.ObservableField<String>()
    val alipayAccount = android.databinding.ObservableField<String>()

    private var selectedMoney: String? = null

    fun onConfirmClick() {
        val money = amount.get()
        // Amounts below 0.1 are rejected, so "0.05" shows the no-input toast while "0.1" passes.
        if (null != money && !(StringUtils.parseDouble(money) < 0.1)) {
            super.confirmAmount(money)
            val intent = Intent(activity, PayPwCheckActivity::class.java)
            // 1102 is the request code the pay-password result comes back under.
            activity.startActivityForResult(intent, 1102)
        } else {
            ToastUtil.show(R.string.wallet_withdrawal_no_input)
        }
    }

    override fun initData() {
        // Bundle.getFloat returns 0f for a missing key, so this is null only when the intent or
        // its extras are null; 12.5f becomes "12.5".
        selectedMoney = activity.intent?.extras?.getFloat("money")?.toString()
        if (null != selectedMoney) {
            // The resource string is a format pattern that takes the available money as its
            // argument.
            availableMoney.set(BitmapHelper.getString(activity, R.string.account_available_money)?.let { String.format(it, selectedMoney) })
            moneyLabel.set("￥" + selectedMoney)
            val user = UserSession.getUserInfo()
            alipayAccount.set(user?.alipayAccount)
        }
    }

    override fun cancel() {
        super.cancel()
        // Cancelling refills the amount with the full available money.
        amount.set(selectedMoney)
    }

    override fun showHelp() {
        super.showHelp()
        openWebView(activity, "https://www.wallet-app.example/mobile/aboutWallet.html", R.string.account_withdrawal_about)
    }

    fun verifyPayPassword(pay: String?) {
        // A null password, such as from an abandoned check, sends no request.
        if (null != pay) {
            requestTicket(pay)
        }
    }

    private fun requestTicket(pay: String) {
        val cb = object : HttpCallback<ResponseData<String>> {
            override fun onSuccess(call: retrofit2.Call<ResponseData<String>>?, response: retrofit2.Response<ResponseData<String>>?) {
                // A missing body or ticket ends the chain here with no message.
                response?.body()?.data?.let { ticket ->
                    submitWithdrawal(ticket, pay)
                }
            }
        }
        activity.request(cb, HttpManager.createService(WalletService::class.java).ticket())
    }

    private fun submitWithdrawal(ticket: String, pay: String) {
        // the action is signed with the MD5 of the ticket and the update tag
        val sign = MD5.encrypt32byte("""${ticket}:#updateWallet#""")
        val cb = object : HttpCallback<CommonResponse> {
            override fun onSuccess(call: retrofit2.Call<CommonResponse>?, response: retrofit2.Response<CommonResponse>?) {
                // The toast and any finish both depend on the server sending a message.
                response?.body()?.message?.let { message ->
                    ToastUtil.show(message)
                    // Only a successful response closes the screen; a failure leaves the form open
                    // for another try.
                    if (response?.body()?.success() == true) {
				        activity.finish()
                    }
                }
            }
        }
        activity.request(cb, HttpManager.createService(WalletService::class.java)
                .withdrawal(sign, MD5.encrypt32byte(pay), amount.get() ?: ""))
    }
}
