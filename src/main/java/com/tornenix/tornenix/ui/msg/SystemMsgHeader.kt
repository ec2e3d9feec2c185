package com.tornenix.tornenix.ui.msg

import com.tornenix.android.R
import com.tornenix.tornenix.files.openWebView
import com.tornenix.tornenix.model.SystemMsg

class SystemMsgHeader(private val activity: SystemMsgActivity, listener: SystemMsgListener? = null)
    : SystemMsgHeaderBase(activity, listener) {

    override fun onSystemMsgClick(msg: SystemMsg?) {
        super.onSystemMsgClick(msg)

        // After the listener is notified, a message without a url stops here and no web view
        // opens.
        openWebView(activity, msg?.url ?: return, R.string.system_msg_title)
    }
}
