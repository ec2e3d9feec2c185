/*
 * Passes every PictureItemListener call to the wrapped listener and does nothing when it is null.
 * Being an ExitHelper, it can also serve as a list helper.
 */
package com.tornenix.tornenix.ui.main

import android.support.annotation.CallSuper
import android.view.View
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.tornenix.bean.Picture

open class PictureItemDelegate(private val delegate: PictureItemListener?) : ExitHelper(), PictureItemListener {

    /**
     * The four state callbacks are marked CallSuper. A subclass that overrides one must call
     * through, or the wrapped listener stops getting it.
     */
    @CallSuper
    override fun onLoading() {
        delegate?.onLoading()
    }

    @CallSuper
    override fun onRefresh() {
        delegate?.onRefresh()
    }

    @CallSuper
    override fun onLoadMore() {
        delegate?.onLoadMore()
    }

    @CallSuper
    override fun onDone() {
        delegate?.onDone()
    }

    override fun onItemAction(item: Picture?, view: View?) {
        delegate?.onItemAction(item, view)
    }

    override fun onItemClick(view: View, item: Picture) {
        delegate?.onItemClick(view, item)
    }
}
