package com.tornenix.tornenix.ui.login

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.LoginBinding4

/**
 * New password, typed twice. Extras: "type" the title's string id, and for a reset (from
 * ResetPwPresenter) "phone" and "code"; without a phone the logged-in password is changed.
 */
class UpdatePwActivity : BaseBindActivity<LoginBinding4>() {

    override fun getLayoutId(): Int = R.layout.login_update_pw

    /**
     * A missing "type" gives the security_pw title. A missing phone or code comes through as null,
     * which means a change of the logged-in password.
     */
    override fun createHelper(): ExitHelper? = UpdatePwPresenter(this,
        intent.getIntExtra("type", R.string.security_pw), intent.getStringExtra("phone"), intent.getStringExtra("code"))

    /**
     * This screen opens without a session, since a reset needs none.
     */
    override fun isLoginRequired(): Boolean = false
}
