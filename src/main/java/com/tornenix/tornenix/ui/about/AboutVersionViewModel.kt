/*
 * Dialog-based helper that holds the app version as an observable string with a v prefix, filled
 * in when onCreate runs.
 */
package com.tornenix.tornenix.ui.about

import android.app.Activity
import android.databinding.ObservableField
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

class AboutVersionViewModel(private  val activity: Activity?)
  : BaseDialog(activity, R.string.setting_about) {

  private var version:ObservableField<String>? = null
  fun getVersion(): ObservableField<String>? {
    return version
  }

  override fun onCreate() {
    // version stays null until this runs; a version name of 1.2 becomes v1.2.
    version = ObservableField("v" + BitmapHelper.getVersionName(activity))
  }
}
