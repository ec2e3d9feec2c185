/*
 * Each WithdrawListener method only forwards to the listener given at construction. A null
 * listener makes every method do nothing, and subclasses can override them.
 */
package com.tornenix.tornenix.ui.wallet

import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

/**
 * Title: WithdrawDialog
 * <p>
 * Description: 提现页的 Presenter 基类，把每个动作先转给可选的监听器
 * </p>
 */
open class WithdrawDialog(activity: WithdrawalActivity, private val listener: WithdrawListener?)
    : BaseDialog(activity, R.string.wallet_withdrawal_title), WithdrawListener {

    override fun cancel() {
        listener?.cancel()
    }

    override fun showHelp() {
        listener?.showHelp()
    }

    override fun confirmAmount(amount: String) {
        listener?.confirmAmount(amount)
    }
}
