/*
 * Hosts the screen for setting a payment password, with PaySetPresenter as its helper. Touching
 * outside does not close it, and finishing plays the same top-to-bottom exit animation as the
 * check screen.
 */
package com.tornenix.tornenix.ui.wallet

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.binding.WalletDetailBinding
import com.tornenix.tornenix.base.BaseBindActivity

/**
 * Title: PayPwSetActivity
 * <p>
 * Description: 设置支付密码
 * </p>
 */

class PayPwSetActivity : BaseBindActivity<WalletDetailBinding>() {

    override fun initData() {
        setFinishOnTouchOutside(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_pw_set_activity
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.top_to_bottom)
    }

    override fun createHelper(): ExitHelper? {
        return PaySetPresenter(this)
    }
}
