package com.tornenix.tornenix.ui.msg

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

open class MsgTitleHeader(activity: Activity, private val listener: MsgActionListener?)
    : BaseDialog(activity, R.string.msg_title), MsgActionListener {

    /**
     * Forwards to the optional listener. Subclasses call this first, then add their own handling.
     */
    override fun onMsgAction() {
        listener?.onMsgAction()
    }
}
