/*
 * Adds a horizontal progress bar 3 dp tall as a child of the web view and drives it from the
 * chrome client's progress reports, hiding it once loading reaches 100. Scripts and DOM storage
 * are switched on.
 */
package com.talrelin.fastkotlin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A web view with a thin progress line along its top while a page loads; links open in place.
 */
class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        progressBar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (3 * resources.displayMetrics.density).toInt())
        // Matches the 0 to 100 range that onProgressChanged reports.
        progressBar.max = 100
        addView(progressBar)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links loading inside this view instead of handing
        // them to another app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
