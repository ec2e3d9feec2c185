/*
 * Passes each picture action (close, report, like, share) on to an optional listener and does
 * nothing when it is null, so subclasses can call super and still notify it.
 */
package com.tornenix.tornenix.ui.picDetail

import android.view.View
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.tornenix.bean.Picture

open class PictureActionDelegate(private val listener : PictureActionListener?) : ExitHelper(), PictureActionListener {

    override fun onClose() {
        listener?.onClose()
    }

    override fun onReport(picture : Picture?) {
        listener?.onReport(picture)
    }

    override fun onLike(tapThumbView : View?, picture : Picture?) {
        listener?.onLike(tapThumbView, picture)
    }

    override fun onShare(picture : Picture?) {
        listener?.onShare(picture)
    }
}
