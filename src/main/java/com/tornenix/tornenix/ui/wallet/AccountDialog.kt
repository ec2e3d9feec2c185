/*
 * Forwards every WalletListener callback to an optional outer listener, and with a null listener
 * each forward does nothing. Subclasses can override a callback, call super to notify that
 * listener first, and then add their own work. It is also a BaseDialog titled with the my-account
 * string.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.dialog.BaseDialog

/**
 * Title: AccountDialog
 * <p>
 * Description: 账户详情
 * </p>
 */
open class AccountDialog(activity: Activity, private val listener: WalletListener?)
    : BaseDialog(activity, R.string.main_my_account), WalletListener {

    override fun onRefresh() {
        listener?.onRefresh()
    }

    override fun onRechargeClick() {
        listener?.onRechargeClick()
    }

    override fun onAboutClick() {
        listener?.onAboutClick()
    }

    override fun onRecordClick() {
        listener?.onRecordClick()
    }

    override fun onRewardSelected(bean: RewardBean?) {
        listener?.onRewardSelected(bean)
    }

    override fun onPayClick() {
        listener?.onPayClick()
    }
}
