/*
 * Callbacks for the share screen's actions; only onSave returns a value, a Boolean.
 */
package com.tornenix.tornenix.ui.share

interface ShareListener {

    /** 分享图片到朋友圈 **/
    fun onShareToTimeline()

    /** 分享图片给好友 **/
    fun onShareToFriend()

    /** 保存分享图片 **/
    fun onSave(): Boolean

    fun onCancel()

    fun onClose()
}
