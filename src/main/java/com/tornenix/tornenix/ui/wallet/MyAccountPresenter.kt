/*
 * Drives the account dialog. It loads the wallet balance into bindable fields, tracks which reward
 * is selected, pays for that reward, and sends the other buttons to the recharge, record, about
 * and withdrawal screens. Each override calls super first, so the outer listener is notified
 * before any local work. The wallet loads on show, after a pay attempt and on refresh. Only the
 * refresh path goes on to the next step: the code dialog when no payment password is set,
 * otherwise the withdrawal screen.
 */
package com.tornenix.tornenix.ui.wallet

import android.content.Intent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.http.HttpManager.HttpCallback
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.files.openWebView
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.WalletDetail
import retrofit2.Call
import retrofit2.Response

/**
 * Title: MyAccountPresenter
 * <p>
 * Description: 账户详情的 Presenter
 * </p>
 */

class MyAccountPresenter constructor(
        private val activity: MyAccountActivity,
        listener: WalletListener? = null
) : AccountDialog(activity, listener) {

    /**
     * Null until the first wallet load. It is set from WalletDetail.money through toString, so a
     * null money leaves it null.
     */
    val balance = ObservableField<String>()       // 余额
    val rewardMoney = ObservableField<String>()   // 打赏钱数
    /**
     * Hidden at start. It is shown once a reward is selected and hidden again after a successful
     * payment.
     */
    val payVisibility = ObservableInt(View.GONE)  // 支付按钮是否显示

    // 选中的打赏
    private var selectedReward: RewardBean? = null

    override fun onRefresh() {
        super.onRefresh()
        loadWalletDetail(true)
    }

    override fun onRewardSelected(bean: RewardBean?) {
        super.onRewardSelected(bean)
        // The check compares identity, so picking the same bean instance again leaves the icons
        // and the pay button as they are.
        if (bean === selectedReward) {
            return
        }
        // 设置不选中
        selectedReward?.selectedIcon?.set(R.drawable.icon_reward_unselected)
        // 设置选中
        bean?.selectedIcon?.set(R.drawable.icon_reward_selected)
        // 设置选中文本钱数
        selectedReward = bean
        // A null bean clears the selection, and the amount text becomes empty.
        rewardMoney.set(selectedReward?.money ?: "")
        // 设置显示底部按钮
        payVisibility.set(View.VISIBLE)
    }

    override fun onPayClick() {
        super.onPayClick()
        activity.request(
                object : HttpCallback<CommonResponse> {
                    override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                        // A missing response or message returns at once, which skips both the paid
                        // update and the balance reload.
                        ToastUtil.show(response?.body()?.message ?: return)
                        if (response.body()?.success() == true) {
                            // 从未支付 变为 已支付
                            selectedReward?.paid = 1
                            // Tells views bound to the bean to redraw with the new paid value.
                            selectedReward?.notifyChange()
                            // 设置隐藏底部按钮
                            payVisibility.set(View.GONE)
                        }
                        // 刷新余额
                        loadWalletDetail()
                    }
                },
                HttpManager.createService(PictureService::class.java).requestPay(selectedReward?.id))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Also closes the code dialog opened by checkPhoneAndVerify, if there is one.
        verifyDialog?.dismiss()
    }

    override fun onRechargeClick() {
        super.onRechargeClick()
        activity.startActivity(Intent(activity, ReChangeActivity::class.java))
    }

    override fun onShow() {
        loadWalletDetail()
    }

    // 加载钱包信息并展示当前金额
    // startOtherFlow 决定是否继续进入设置支付密码或提现流程
    fun loadWalletDetail(startOtherFlow: Boolean = false) {
        activity.requestWithLoading(
                object : HttpCallback<ResponseData<WalletDetail>> {
                    override fun onSuccess(call: Call<ResponseData<WalletDetail>>?, response: Response<ResponseData<WalletDetail>>?) {
                        response?.body()?.data?.let { it ->
                            showDetail(it, startOtherFlow)
                        }
                    }
                },
                HttpManager.createService(UserService::class.java).walletDetail(), false)
    }

    private fun showDetail(detail: WalletDetail, startOtherFlow: Boolean) {
        balance.set(detail.money?.toString())
        if (!startOtherFlow) {
            return
        }
        // A null hasPassword counts as no password, so it takes the verify path.
        if (detail.hasPassword != true) {
            checkPhoneAndVerify()
        } else {
            startWithdrawal(detail)
        }
    }

    private fun startWithdrawal(detail: WalletDetail) {
        val intent = Intent(activity, WithdrawalActivity::class.java)
        // Passes the current balance to the withdrawal screen under the key money.
        intent.putExtra("money", detail.money)
        activity.startActivity(intent)
    }

    private var verifyDialog: PayPwCodeDialog? = null

    private fun checkPhoneAndVerify() {
        val loginInfo = UserSession.getUserInfo()
        val phone = loginInfo?.phone
        // A missing phone, or one of five characters or fewer, goes to the WeChat flow instead of
        // the code dialog. For example, a 4-character phone takes this branch.
        if (phone == null || phone.length <= 5) {
            // 手机号解绑
            WeChatPayPwFlow(activity).loginWithWeChat()
            return
        }
        verifyDialog = PayPwCodeDialog(activity)
        verifyDialog?.show()?.show()
    }

    override fun onAboutClick() {
        super.onAboutClick()
        openWebView(
                activity,
                "https://www.wallet-app.example/mobile/aboutWallet.html",
                R.string.account_left_money_about
        )
    }

    override fun onRecordClick() {
        super.onRecordClick()
        activity.startActivity(Intent(activity, WalletRecordActivity::class.java))
    }
}
