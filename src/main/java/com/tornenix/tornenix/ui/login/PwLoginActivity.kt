package com.tornenix.tornenix.ui.login

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.LoginBinding3

/**
 * Log in with phone and password; opened from the SMS login screen.
 */
class PwLoginActivity : BaseBindActivity<LoginBinding3>() {

    override fun getLayoutId(): Int = R.layout.login_pw_login

    override fun createHelper(): ExitHelper? = PwLoginPresenter(this)

    /**
     * This screen must open without a session, since login happens here.
     */
    override fun isLoginRequired(): Boolean = false
}
