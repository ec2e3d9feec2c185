package com.tornenix.tornenix.ui.login

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.LoginBinding

/**
 * Log in with phone and SMS code (or WeChat); the login gate opens this screen.
 */
class SmsLoginActivity : BaseBindActivity<LoginBinding>() {

    override fun getLayoutId(): Int = R.layout.login_sms_login

    override fun createHelper(): ExitHelper? = CodeLoginPresenter(this)

    /**
     * This screen is the login gate itself, so it must open without a session.
     */
    override fun isLoginRequired(): Boolean = false
}
