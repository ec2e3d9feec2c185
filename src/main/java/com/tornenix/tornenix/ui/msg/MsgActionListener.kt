package com.tornenix.tornenix.ui.msg

/**
 * Fired when the message title header's action runs, before the subclass handling.
 */
interface MsgActionListener {
    fun onMsgAction()
}
