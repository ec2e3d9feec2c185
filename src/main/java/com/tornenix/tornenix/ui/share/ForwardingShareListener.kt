/*
 * Passes each ShareListener callback to an optional wrapped listener, doing nothing when it is
 * null, in which case onSave returns false. Subclasses override the callbacks and call super to
 * keep forwarding.
 */
package com.tornenix.tornenix.ui.share

import com.talrelin.fastkotlin.list.ExitHelper

open class ForwardingShareListener constructor(private val listener: ShareListener?) :
        ExitHelper(),
        ShareListener {

    override fun onShareToTimeline() {
        listener?.onShareToTimeline()
    }

    override fun onCancel() {
        listener?.onCancel()
    }

    override fun onShareToFriend() {
        listener?.onShareToFriend()
    }

    override fun onClose() {
        listener?.onClose()
    }

    override fun onSave(): Boolean = listener?.onSave() ?: false
}
