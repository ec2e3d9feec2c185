/*
 * Callbacks for loading state, refresh completion and empty results.
 */
package com.tornenix.tornenix.ui.main

interface MainView {

    /**
     * 显示loading
     */
    fun showLoading()

    fun hideLoading()

    /**
     * 刷新完成
     */
    fun onRefreshDone()

    fun onEmpty()
}
