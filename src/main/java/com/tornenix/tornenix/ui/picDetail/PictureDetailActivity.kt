/*
 * Shows the pictures passed in the launching intent in a ViewPager, starting at a given index.
 * shouldFinish reads the "index" and "data" extras and asks to finish when the extras are missing
 * or the list is null or empty. initData then fills the items, refreshes the pager and jumps to
 * the start index. Each selected page binds its picture, records its position for like broadcasts,
 * and loads a blurred copy into ivMore.
 */
package com.tornenix.tornenix.ui.picDetail

import android.support.v4.view.ViewPager
import com.talrelin.fastkotlin.glide.GlideLoader
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.list.PagerListActivity
import com.tornenix.android.R
import com.tornenix.tornenix.binding.PicDetailItemBinding
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.files.ShareUtils
import jp.wasabeef.glide.transformations.BlurTransformation

class PictureDetailActivity : PagerListActivity<PicDetailItemBinding, Picture>() {

    private var pictures: ArrayList<Picture>? = null
    /**
     * Stays -1 until shouldFinish reads it from the extras.
     */
    private var startIndex: Int = -1

    override fun getBindingInfo(): BindingInfo {
        // 3 is the data binding variable id used by the item layout
        return BindingInfo.create(R.layout.picture_detail_item, 3)
    }

    override fun getPager(): ViewPager? {
        return binding?.viewPager
    }

    override fun createHelper(): ExitHelper? {
        return PictureActionHandler(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.picture_detail_activity
    }

    override fun shouldFinish(): Boolean {
        intent?.extras?.also {
            startIndex = it.getInt("index")
            pictures = it.getParcelableArrayList("data")
        } ?: return true
        return pictures?.isEmpty() ?: true
    }

    override fun initData() {
        super.initData()
        getItems()?.also {
            // Relies on shouldFinish having found a non-empty list before initData runs.
            it += pictures!!
        }
        refreshPager()
        binding?.viewPager?.setCurrentItem(startIndex, true)
        onPageSelected(startIndex)
    }

    override fun onPageSelected(position: Int) {
        val picture: Picture? = getItems()?.get(position)
        binding?.setPicture(picture)
        picture?.position = position
        picture?.also {
            val maxSize = 686
            // 686 is passed as the target width and it.height(686) as the matching height; the
            // blur uses radius 150 with sampling 1.
            GlideLoader.loadTransformed(binding?.ivMore, ShareUtils.toFullUrl(it.url), maxSize, it.height(maxSize), BlurTransformation(activity, 150, 1))
        }
    }
}
