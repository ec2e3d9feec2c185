package com.tornenix.tornenix.ui.common

/**
 * Open so subclasses override only the callbacks they care about.
 */
open class NoOpLoadStateListener : LoadStateListener {

    override fun onShown() { }
    override fun onEmpty() { }
    override fun onError() { }
}
