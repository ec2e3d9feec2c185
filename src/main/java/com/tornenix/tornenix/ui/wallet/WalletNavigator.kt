package com.tornenix.tornenix.ui.wallet

import android.app.Activity

/**
 * Title: WalletNavigator
 * <p>
 * Description: 账户安全里的“支付密码”入口：进入设置支付密码的验证（手机验证码或微信）
 * </p>
 */
object WalletNavigator {

    fun navigate(activity: Activity) {
        // PayPwCheckPresenter holds the dialog, so clear can close it later.
        PayPwCheckPresenter.showVerifyDialog(activity)
    }

    /**
     * Closes the verify dialog left open by navigate.
     */
    fun clear() {
        PayPwCheckPresenter.dismissDialog()
    }
}
