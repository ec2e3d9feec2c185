/*
 * Forwards each MainView callback to the wrapped view, doing nothing when it is null, while also
 * being an ExitHelper.
 */
package com.tornenix.tornenix.ui.main

import com.talrelin.fastkotlin.list.ExitHelper

open class MainViewDelegate(private val delegate: MainView?) : ExitHelper(), MainView {

    override fun showLoading() {
        delegate?.showLoading()
    }

    override fun hideLoading() {
        delegate?.hideLoading()
    }

    override fun onEmpty() {
        delegate?.onEmpty()
    }

    override fun onRefreshDone() {
        delegate?.onRefreshDone()
    }
}
