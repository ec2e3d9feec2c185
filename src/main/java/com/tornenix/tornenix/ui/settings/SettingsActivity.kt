/*
 * Shows the settings screen by binding the settings layout and building a SettingsViewModel for
 * its actions; isLoginRequired declares that it needs no login.
 */
package com.tornenix.tornenix.ui.settings

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.SettingsBinding

class SettingsActivity : BaseBindActivity<SettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun createHelper(): ExitHelper? = SettingsViewModel(this)

    override fun isLoginRequired(): Boolean = false
}
