package com.tornenix.tornenix.ui.picDetail

import android.view.View
import com.tornenix.tornenix.bean.Picture

/**
 * Picture actions the detail page can raise; every method has an empty default body, so
 * implementers override only the ones they need.
 */
interface PictureActionListener {

    /**
     * 退出
     */
    open fun onClose() {
    }

    /**
     * 不合适
     */
    open fun onReport(picture : Picture?) {
    }

    /**
     * @param tapThumbView : 点赞爱心图标, 动画要从这里开始
     */
    open fun onLike(tapThumbView : View?, picture : Picture?) {
    }

    /**
     * 分享
     */
    open fun onShare(picture : Picture?) {
    }
}
