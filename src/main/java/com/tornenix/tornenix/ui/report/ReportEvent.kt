/*
 * Passes the report title string to the top-menu event and forwards submit to the optional
 * analytics listener, which does nothing when that listener is null.
 */
package com.tornenix.tornenix.ui.report

import android.app.Activity

import com.tornenix.tornenix.R
import com.tornenix.tornenix.event.TopMenuEvent

open class ReportEvent(activity: Activity,
val analytics: ReportClick?): TopMenuEvent(activity, R.string.report_title), ReportClick {

    override fun submit() {
        analytics?.submit()
    }

}
