package com.tornenix.tornenix.ui.wallet

import com.tornenix.tornenix.bean.RewardBean

/**
 * Title: WalletListener
 * <p>
 * Description: 钱包
 * </p>
 */
interface WalletListener {
    /**
     * Each callback is marked with the action it stands for; onRefresh is the one used to reload
     * and continue the password or withdrawal flow.
     */
    fun onRechargeClick()  // 充值
    fun onAboutClick()     // 钱包介绍
    fun onRecordClick()    // 支付记录
    fun onRewardSelected(bean: RewardBean?)  // 打赏选中
    fun onPayClick()       // 支付
    fun onRefresh()
}
