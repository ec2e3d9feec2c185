/*
 * Screen that shows the about layout without requiring login, and supplies an
 * AboutVersionViewModel built on this activity as its helper.
 */
package com.tornenix.tornenix.ui.about

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.AboutBinding

class AboutUsActivity : BaseBindActivity<AboutBinding>() {

  override fun getLayoutId(): Int {

    return R.layout.about_activity
  }

  override  fun isLoginRequired(): Boolean = false

  override fun createHelper(): ExitHelper? {

    return AboutVersionViewModel(this)
  }
}
