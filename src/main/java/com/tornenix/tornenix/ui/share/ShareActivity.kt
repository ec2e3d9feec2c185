package com.tornenix.tornenix.ui.share

import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.ui.TouchDragListener
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.ShareBinding

class ShareActivity : BaseBindActivity<ShareBinding>() {

    /**
     * These fields are set only in shouldFinish; createHelper passes them on as they then stand.
     */
    private var shareId: Int = 0
    private var imageWidth:Int = 0
    private var imageHeight:Int = 0
    private var shareUrl:String ?= null
    private var nickName:String ?= null


    override fun initData() {

        val bottomContainer = binding?.bottomContainer
        bottomContainer?.setOnTouchListener(TouchDragListener())
    }

    override fun createHelper(): ExitHelper? {
        return ShareViewModel(shareId, imageWidth, imageHeight, shareUrl, nickName, this)
    }

    override fun isLoginRequired(): Boolean = false

    override fun getLayoutId(): Int = R.layout.share_activity

    override fun shouldFinish(): Boolean {

        val bundle = intent?.extras ?: return true
        shareId = bundle.getInt("id", -1)
        imageWidth = bundle.getInt("width", -1)
        imageHeight = bundle.getInt("height", -1)
        shareUrl = bundle.getString("url")
        nickName = bundle.getString("nickName")
        // Finishes when extras are absent, the id is missing (read as -1), the url is missing or
        // the width is not positive (the view model divides by it to scale the picture).
        return super.shouldFinish() || shareId == -1 || shareUrl == null || imageWidth < 1
    }
}
