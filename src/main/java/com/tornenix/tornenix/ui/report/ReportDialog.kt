/*
 * A report dialog with the report title whose submit only forwards to an optional outer
 * ReportCallback, doing nothing when that callback is null.
 */
package com.tornenix.tornenix.ui.report

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

open class ReportDialog(activity: Activity, private val callback: ReportCallback?) :
    BaseDialog(activity, R.string.report_title), ReportCallback {

    override fun onSubmit() {
        callback?.onSubmit()
    }
}
