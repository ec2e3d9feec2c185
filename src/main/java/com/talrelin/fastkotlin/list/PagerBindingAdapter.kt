package com.talrelin.fastkotlin.list

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrelin.fastkotlin.irecyclerview.BindingInfo

internal class PagerBindingAdapter<T>(context : Context, private val items: java.util.ArrayList<T>?, private val bindingInfo: BindingInfo) : PagerAdapter() {

    /**
     * Number of getItemPosition calls still to answer POSITION_NONE. It is reset to the larger of
     * the list size and the number of live pages on each notifyDataSetChanged.
     */
    private var count: Int = items?.size ?: 0
    private var livePages: Int = 0
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return (items?.size ?: 0)
    }

    /**
     * Pages are matched by the root view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun destroyItem(paramView: ViewGroup, position: Int, paramObject: Any) {
        if (paramObject is View) {
            paramView.removeView(paramObject)
            livePages--
        }
    }

    override fun instantiateItem(paramView: ViewGroup, position: Int): Any {
        val binding = inflateBinding(paramView)
        val item = getItem(position)
        for (i in 0 until bindingInfo.count()) {
            // A null value in bindingInfo means the page's own item is bound instead.
            val data: Any? = bindingInfo.variables().valueAt(i) ?: item
            binding.setVariable(bindingInfo.variables().keyAt(i), data)
        }
        binding.executePendingBindings()
        paramView.addView(binding.root)
        livePages++
        return binding.root
    }

    /**
     * Not attached here. instantiateItem adds the root itself.
     */
    private fun inflateBinding(viewGroup: ViewGroup): ViewDataBinding = DataBindingUtil.inflate(inflater, bindingInfo.layoutId, viewGroup, false)

    fun getItem(position: Int): T? {
        // Out-of-range positions give null instead of throwing.
        return if (items != null && position in 0..(items.size - 1)) items[position] else null
    }

    override fun notifyDataSetChanged() {
        count = maxOf(items?.size ?: 0, livePages)
        super.notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // After a notify with 3 items and at most 3 live pages, the next 3 calls return
        // POSITION_NONE, so those pages are rebuilt with current data. Later calls fall back to
        // super.
        val flag = count > 0
        if (flag) {
            --count
            return POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }
}
