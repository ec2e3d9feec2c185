/*
 * Shows the account security screen by binding the security layout and handing its password and
 * wallet actions to a SecurityViewModel built with this activity.
 */
package com.tornenix.tornenix.ui.security

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.SecurityBinding

/**
 * <p>提供帐号相关的信息设置界面</p>
 */
class SecurityActivity : BaseBindActivity<SecurityBinding>() {

    override fun getLayoutId(): Int = R.layout.security_activity

    override fun createHelper(): ExitHelper? = SecurityViewModel(this)
}
