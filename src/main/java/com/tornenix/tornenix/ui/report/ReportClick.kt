/*
 * Declares the one submit callback that report screens forward button taps through.
 */
package com.tornenix.tornenix.ui.report

interface ReportClick {

    fun submit()

}
