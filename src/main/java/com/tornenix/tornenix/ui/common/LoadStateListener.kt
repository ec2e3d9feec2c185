package com.tornenix.tornenix.ui.common

/**
 * Callbacks for the three outcomes of a load: content shown, empty result, or failure.
 */
interface LoadStateListener {

    fun onShown()
    fun onEmpty()
    fun onError()
}
