package com.tornenix.tornenix.ui.msg

import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.model.SystemMsg

open class SystemMsgHeaderBase(activity: SystemMsgActivity, private val listener: SystemMsgListener?)
    : BaseDialog(activity, R.string.system_msg_title), SystemMsgListener {

    /**
     * Forwards the tap to the optional listener before the subclass handling runs.
     */
    override fun onSystemMsgClick(msg: SystemMsg?) {
        listener?.onSystemMsgClick(msg)
    }
}
