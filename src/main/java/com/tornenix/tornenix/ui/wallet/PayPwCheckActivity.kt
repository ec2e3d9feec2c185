/*
 * Hosts the payment-password entry screen, and its presenter returns the entered code as the
 * result. Touching outside does not close it, and finishing plays a top-to-bottom exit animation.
 */
package com.tornenix.tornenix.ui.wallet

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.binding.WalletPasswordBinding
import com.tornenix.tornenix.base.BaseBindActivity

/**
 * Title: PayPwCheckActivity
 * <p>
 * Description: 支付密码验证
 * </p>
 */
class PayPwCheckActivity : BaseBindActivity<WalletPasswordBinding>() {

    override fun initData() {
        setFinishOnTouchOutside(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_pw_check_activity
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_null, R.anim.top_to_bottom)
    }

    override fun createHelper(): ExitHelper? {
        return PayPwCheckPresenter(this)
    }
}
