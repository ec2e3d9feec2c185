package com.tornenix.tornenix.ui.msg

import com.tornenix.tornenix.model.SystemMsg

/**
 * Callback for a tap on one system message row.
 */
interface SystemMsgListener {
    fun onSystemMsgClick(msg: SystemMsg?)
}
