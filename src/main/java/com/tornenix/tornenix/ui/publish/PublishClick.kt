/*
 * Actions of the publish screen, which PublishEvent implements by passing each call on to an
 * optional listener.
 */
package com.tornenix.tornenix.ui.publish

interface PublishClick {
    fun cancel()
    fun confirm()
    fun selectPic()
}
