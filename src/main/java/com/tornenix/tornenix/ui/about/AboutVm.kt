/*
 * View model for the about screen, titled setting_about, whose version is "v" plus versionName
 * once afterCreate runs and null before.
 */
package com.tornenix.tornenix.ui.about

import android.app.Activity
import android.databinding.ObservableField
import com.talrelin.fastkotlin.utils.CommonTools
import com.tornenix.tornenix.R
import com.tornenix.tornenix.event.TopMenuEvent

class AboutVm(private val activity: Activity?) : TopMenuEvent(activity, R.string.setting_about) {
    var version : ObservableField<String>?= null
    override fun afterCreate() {
        version = ObservableField("v" + CommonTools.versionName(activity))
    }
}
