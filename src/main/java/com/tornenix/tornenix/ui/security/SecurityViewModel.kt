/*
 * Holds the security screen logic. Whether a phone is bound sets the visibility field in initViews
 * and decides whether a password click opens UpdatePwActivity. Wallet clicks are passed to
 * WalletNavigator whenever an activity is present.
 */
package com.tornenix.tornenix.ui.security

import android.content.Intent
import android.databinding.ObservableInt
import android.view.View
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.ui.login.UpdatePwActivity
import com.tornenix.tornenix.ui.wallet.WalletNavigator

class SecurityViewModel(
    private val activity: SecurityActivity?,
    callback: SecurityCallback? = null
) : SecurityDialog(activity, callback) {

    val visibility = ObservableInt(View.GONE)

    override fun onPasswordClick() {
        super.onPasswordClick()
        // 已绑定手机号码
        if (!isPhoneBound()) {
            return
        }
        openPasswordUpdate()
    }

    private fun openPasswordUpdate() {
        val intent = Intent(activity, UpdatePwActivity::class.java)
        intent.putExtra("type", R.string.security_pw)
        activity?.startActivity(intent)
        // Finishing right after the launch removes the security screen from the back stack.
        activity?.finish()
    }

    /**
     * A phone counts as bound when the user is logged in and the stored phone is longer than five
     * characters; a missing user or phone counts as length 0.
     */
    private fun isPhoneBound(): Boolean =
            UserSession.isLoggedIn() && (UserSession.getUserInfo()?.phone?.length ?: 0) > 5

    override fun initViews() {
        visibility.set(if (isPhoneBound()) View.VISIBLE else View.GONE)
    }

    override fun onWalletClick() {
        super.onWalletClick()
        activity?.let {
            WalletNavigator.navigate(it)
        }
    }

    override fun onWalletOpened() {
        WalletNavigator.clear(); } // 清除导航数据
}
