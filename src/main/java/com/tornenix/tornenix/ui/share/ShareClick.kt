/*
 * Declares the share screen's click actions; save reports a Boolean result.
 */
package com.tornenix.tornenix.ui.share

/**
 * 增加事件处理代码。
 */
interface ShareClick {

    fun weChat()

    fun goHome()

    fun friendsCircle()

    fun back()

    fun save(): Boolean
}
