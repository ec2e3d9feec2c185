/*
 * Hosts the picture report screen: shouldFinish reads the id extra and closes the screen when the
 * id is negative, and createHelper builds a ReportViewModel from that id.
 */
package com.tornenix.tornenix.ui.report

import android.content.Intent
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.ReportBinding

class ReportActivity : BaseBindActivity<ReportBinding>() {

    private var reportId: Int? = null

    override fun getLayoutId(): Int = R.layout.report_activity

    override fun shouldFinish(): Boolean {
        // A missing extra gives -1, so the screen finishes; ids of 0 and above pass.
        reportId = intent.getIntExtra("id", -1)
        return super.shouldFinish() || (reportId ?: -1) < 0
    }

    override fun createHelper(): ExitHelper? = ReportViewModel(reportId, this)
}
