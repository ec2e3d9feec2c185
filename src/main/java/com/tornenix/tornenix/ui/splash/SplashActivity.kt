/*
 * Hosts the splash screen: it supplies the layout, allows opening without a login, and hands
 * start-up work to a SplashPresenter that holds this activity.
 */
package com.tornenix.tornenix.ui.splash

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.SplashBinding

class SplashActivity : BaseBindActivity<SplashBinding>() {

    override fun createHelper(): ExitHelper? {
        return SplashPresenter(this)
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.splash_activity
}
