/*
 * The single action a report form exposes: submitting the entered report.
 */
package com.tornenix.tornenix.ui.report

interface ReportCallback {

    fun onSubmit()
}
