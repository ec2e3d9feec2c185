/*
 * Callbacks for a picture list's loading, refresh, load-more and done states, plus per-item
 * actions and clicks.
 */
package com.tornenix.tornenix.ui.main

import android.view.View
import com.tornenix.tornenix.bean.Picture

interface PictureItemListener {

    /**
     * 显示loading
     */
    fun onLoading()

    /**
     * 刷新列表orderBy
     */
    fun onRefresh()

    /**
     * 加载更多
     */
    fun onLoadMore()

    /**
     * 完成
     */
    fun onDone()

    /**
     * 点赞/打赏
     */
    fun onItemAction(item: Picture?, view: View?)

    /**
     * Unlike onItemAction, both arguments are non-null here.
     */
    fun onItemClick(v:View, picture: Picture)

}
