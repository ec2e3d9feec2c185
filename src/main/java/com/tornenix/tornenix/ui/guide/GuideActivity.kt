/*
 * Four-page guide pager: initData adds one picture item per page and then refreshes the pager.
 * Each page change is passed to the GuideViewModel, which moves the indicator and shows the start
 * button.
 */
package com.tornenix.tornenix.ui.guide

import android.support.v4.view.ViewPager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.list.PagerListActivity
import com.tornenix.android.R
import com.tornenix.tornenix.binding.GuideActivityBinding
import com.tornenix.tornenix.model.GuideModel

/**
 * Guide activity.
 */
class GuideActivity : PagerListActivity<GuideActivityBinding, GuideModel>() {

  override fun createHelper(): ExitHelper? {
    return GuideViewModel(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.guide_activity
  }

  override fun getPager(): ViewPager? {
    return binding?.viewPager
  }

  /**
   * The cast gives null for any other helper, and then page changes are ignored.
   */
  override fun onPageSelected(position: Int) {
    (helper as? GuideViewModel)?.selectPage(position)
  }

  override fun getBindingInfo(): BindingInfo {
    return BindingInfo.create(R.layout.guide_item_picture, 3)
  }

  override fun initData() {
    super.initData()

    // The four items match the four indicators in GuideViewModel, which handles only positions 0
    // to 3, so a fifth page would select no indicator.
    getItems()?.add(GuideModel(R.drawable.guide_1))
    getItems()?.add(GuideModel(R.drawable.guide_2))
    getItems()?.add(GuideModel(R.drawable.guide_3))
    getItems()?.add(GuideModel(R.drawable.guide_4))

    refreshPager()
  }
}
