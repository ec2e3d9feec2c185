/*
 * Declares the main screen's click actions, implemented by MainEvent and forwarded onward.
 */
package com.tornenix.tornenix.ui.main

interface MainClick {

    fun account()
    fun settings()
    fun userInfo()
    fun content()
}
