package com.tornenix.tornenix.ui.wallet

/**
 * Title: WithdrawListener
 * <p>
 * Description: 提现
 * </p>
 */
interface WithdrawListener {
    /**
     * Implemented both by WithdrawDialog and by the listener it forwards to.
     */
    fun cancel()                      // 全部提现
    fun showHelp()                    // 提现说明
    fun confirmAmount(amount: String) // 确认提现金额
}
