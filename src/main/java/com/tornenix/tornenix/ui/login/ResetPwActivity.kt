package com.tornenix.tornenix.ui.login

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.LoginBinding2

/**
 * Forgotten password: phone and SMS code, then UpdatePwActivity sets the new password.
 */
class ResetPwActivity : BaseBindActivity<LoginBinding2>() {

    override fun getLayoutId(): Int = R.layout.login_reset_pw

    override fun createHelper(): ExitHelper? = ResetPwPresenter(this)

    /**
     * This screen opens without a session, since the user is locked out.
     */
    override fun isLoginRequired(): Boolean = false
}
