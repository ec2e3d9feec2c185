/*
 * Shows a page in the bound WebView. shouldFinish reads the url and title extras and checks them,
 * initData loads the stored url, and createHelper passes the title to a BaseDialog. Both fields
 * stay null until shouldFinish has run.
 */
package com.tornenix.tornenix.ui.webview

import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.binding.WebViewBinding
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.dialog.BaseDialog

class WebViewActivity : BaseBindActivity<WebViewBinding>() {

    private var url: String? = null
    private var title: String? = null

    override fun getLayoutId(): Int = R.layout.webview_activity

    override fun initData() {
        binding?.webView?.loadUrl(url)
    }

    override fun createHelper(): ExitHelper? {
        return BaseDialog(this, title = title)
    }

    // finishes at once when no extras or no http(s) url were passed
    override fun shouldFinish(): Boolean {
        intent?.extras?.let { bundle ->
            val link = bundle.getString("url")
            title = bundle.getString("title")
            // The prefix test accepts both http and https links, while a link starting with "file"
            // ends the screen.
            if (null == link || !link.startsWith("http"))
                return true
            else
                url = link
        } ?: return true
        // A valid link still goes through the base class check, which may finish the screen.
        return super.shouldFinish()
    }

    override fun isLoginRequired(): Boolean {
        // The page opens without a logged-in user.
        return false
    }
}
