/*
 * Base activity that shows a list of beans as ViewPager pages through PagerBindingAdapter, and
 * forwards the pager's page-change callbacks to overridable hooks that do nothing by default.
 * initData creates the list and passes that same instance to the adapter. Subclasses fill the list
 * returned by getItems and then call refreshPager so the pages are rebuilt with current data.
 */
package com.talrelin.fastkotlin.list

import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import android.support.v4.view.ViewPager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo

abstract class PagerListActivity<Bind: ViewDataBinding, Bean> : BaseActivity<Bind>() {

    fun getItems(): ArrayList<Bean>? {
        return items
    }

    private var items : ArrayList<Bean>?=null
    private var adapter : PagerBindingAdapter<Bean>?=null

    @CallSuper
    override fun initData() {
        items = ArrayList()

        val pager = getPager()
        // Keeps three pages on each side of the current one alive, not the default of one.
        pager?.offscreenPageLimit = 3
        adapter = PagerBindingAdapter(this, items, getBindingInfo())

        pager?.adapter = adapter
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(page: Int) {
                this@PagerListActivity.onPageSelected(page)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@PagerListActivity.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@PagerListActivity.onPageScrollStateChanged(state)
            }
        })
    }

    open fun onPageSelected(position : Int){

    }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    open fun onPageScrollStateChanged(position: Int){

    }

    /**
     * Does nothing until initData has run. Afterwards, notifying resets the adapter's
     * POSITION_NONE counter, so pages that already exist are redrawn.
     */
    fun refreshPager() {
        if (items == null || adapter == null) {
            return
        }
        adapter!!.notifyDataSetChanged()
    }

    abstract fun getBindingInfo() : BindingInfo
    abstract fun getPager() : ViewPager?
}
