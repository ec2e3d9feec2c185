/*
 * Validates the bound amount and posts it to reChange through the activity. On a successful reply
 * that carries an order, it shows an alert with the server's message as the title and the order
 * text as the body. The order string is only displayed and is not passed on.
 */
package com.tornenix.tornenix.ui.wallet

import android.databinding.ObservableField
import android.support.v7.app.AlertDialog
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.WalletService
import retrofit2.Call
import retrofit2.Response

/**
 * Title: RechargeController
 * <p>
 * Description: 充值页的 Presenter：输入金额，向服务器下单并展示返回的订单
 * （订单交给支付服务完成，支付服务不在此处，订单保持未支付）
 * </p>
 */
class RechargeController(private val activity: ReChangeActivity) : BaseDialog(activity, R.string.wallet_recharge_title) {

    val amount = ObservableField<String>()

    fun confirmRecharge() {
        val money = amount.get()
        // A null field stops here without parsing; otherwise only amounts that parseDouble reads
        // as above zero go on.
        if (money == null || StringUtils.parseDouble(money) <= 0) {
            ToastUtil.show(R.string.wallet_recharge_no_input)
            return
        }
        activity.request(object : HttpCallback<ResponseData<String>> {
            override fun onSuccess(call: Call<ResponseData<String>>?, response: Response<ResponseData<String>>?) {
                val body = response?.body() ?: return
                val order = body.data
                // A failure or a missing order ends without a toast or a dialog.
                if (!body.success() || order == null) {
                    return
                }
                AlertDialog.Builder(activity)
                        .setTitle(body.message)
                        .setMessage(order)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            }
        }, HttpManager.createService(WalletService::class.java).reChange(money))
    }

    /**
     * Closes the screen without sending a request.
     */
    fun cancel() {
        activity.finish()
    }
}
