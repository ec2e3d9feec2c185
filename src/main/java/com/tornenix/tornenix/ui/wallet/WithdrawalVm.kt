/*
 * Drives the withdrawal screen. It reads the available balance from the launching intent and fills
 * the bound fields. It checks the typed amount before asking for the pay password in a separate
 * activity. Once a password reaches doWithdrawal, it fetches a ticket from the wallet service. It
 * then sends the withdrawal with MD5 hashes of the ticket string and of the password, and closes
 * the screen when the server reports success.
 */
package com.tornenix.tornenix.ui.wallet

import android.content.Intent
import android.databinding.ObservableField
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.WalletService
import com.tornenix.tornenix.utils.viewUrl
import retrofit2.Call
import retrofit2.Response

class WithdrawalVm(
    val activity: WithdrawalActivity,
    analytics: WithdrawalClick? = null
) : WithdrawalEvent(activity, analytics) {

    /**
     * Amount typed by the user; withdrawal checks it, and onTicket sends it as typed, or as an
     * empty string if null.
     */
    val money = ObservableField<String>()
    val moneyHint = ObservableField<String>()
    /**
     * Balance as text, set once in afterCreate; withdrawalAll copies it into money.
     */
    var moneyAvailable : String? = null
    val moneyStr = ObservableField<String>()
    val account = ObservableField<String>()

    fun withdrawal() {

        money.get()?.let {

            // Rejects amounts below 0.1: for example, "0.05" shows the no-input toast and stops
            // here.
            if (StringUtils.getFloat(it) < 0.1){

                ToastUtil.show(R.string.wallet_withdrawal_no_input)
                return
            }

            // The parent hook runs before the password screen opens; the network request waits
            // until doWithdrawal gets a password.
            super.withdrawal(it)
            val istent = Intent(activity, PayPwCheckActivity::class.java)
            // request code for the pay password check
            activity.startActivityForResult(istent, 1102)

            return
        }

        // Reached only when money holds null, meaning nothing has been typed yet.
        ToastUtil.show(R.string.wallet_withdrawal_no_input)
    }

    override fun afterCreate() {

        val bundle = activity.intent.extras
        // Extras must exist or this throws; a missing "money" key reads as 0, and a stored 12.5
        // becomes "12.5".
        moneyAvailable = bundle!!.getFloat("money").toString()

        val hint = CommonTools.resString(activity, R.string.account_available_money)
        moneyHint.set(hint?.let {
            String.format(it, moneyAvailable)
        })

        moneyStr.set("￥$moneyAvailable")

        account.set(TorneNixUser.getUserInfo()?.alipayAccount)
    }

    override fun withdrawalAll() {
        super.withdrawalAll()
        money.set(moneyAvailable)
    }

    override fun aboutWithdrawal() {
        super.aboutWithdrawal()
        viewUrl(activity, "https://www.picshare.example/mobile/aboutWallet.html", R.string.account_withdrawal_about)
    }

    fun doWithdrawal(password: String?){

       // A null password sends no request at all.
       password?.let {

           ticket(it)
       }
    }

    private fun ticket(password: String){

        activity.getNetData(object: HttpManager.HttpResult<ResponseData<String>>{

            override fun success(call: Call<ResponseData<String>>?, response: Response<ResponseData<String>>?) {

                response?.body()?.data?.let {

                    onTicket(it, password)
                }
            }

        }, HttpManager.service(WalletService::class.java).ticket())
    }

    private fun onTicket(ticket: String, password: String){

        // The ticket returned by the first call is joined with a fixed suffix before hashing, so
        // the withdrawal call can only start after the ticket call has returned.
        val svrUrl = "${ticket}:#updateWallet#"
        val urlMd5 = MD5.encrypt32byte(svrUrl)

        activity.getNetData(object : HttpManager.HttpResult<CommonResponse>{

            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {

                // The toast and finish both depend on a non-null message: without one, nothing is
                // shown and the screen stays open even when the call succeeds.
                response?.body()?.message?.let {

                    ToastUtil.show(it)

                    if (response?.body()?.success() == true){

                        activity.finish()
                    }
                }

            }

        }, HttpManager.service(WalletService::class.java).withdrawal(
            urlMd5, MD5.encrypt32byte(password), money.get()?:""
        ))
    }
}
