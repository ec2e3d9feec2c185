/*
 * The recharge screen: a bound layout driven by RechargeController, which finishes this activity
 * on cancel.
 */
package com.tornenix.tornenix.ui.wallet

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.WalletBinding2

/**
 * Title: ReChangeActivity
 * <p>
 * Description: 充值
 * </p>
 */
class ReChangeActivity : BaseBindActivity<WalletBinding2>() {

    override fun getLayoutId(): Int {
        return R.layout.rechange_activity
    }

    override fun createHelper(): ExitHelper? {
        // The controller holds this activity so it can send the request and show the order dialog.
        return RechargeController(this)
    }
}
