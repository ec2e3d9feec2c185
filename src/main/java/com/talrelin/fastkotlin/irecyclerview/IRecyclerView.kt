package com.talrelin.fastkotlin.irecyclerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A list that loads its data through an IDataInterface: the first page once the adapter is set,
 * the first page again when pulled down at the top, the next page when scrolled near the end.
 */
class IRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    private var dataAdapter: IDataInterface<*, *>? = null
    private var downY = -1f
    /**
     * 80 dp in px.
     */
    private val pullDistance = 80 * resources.displayMetrics.density

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = layoutManager as? LinearLayoutManager ?: return
                // Loads the next page when scrolling down with the last visible row within 3 of
                // the end; loadMore ignores calls while a page is loading.
                if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - LOAD_MORE_AHEAD) {
                    dataAdapter?.loadMore()
                }
            }
        })
    }

    val isRefreshing: Boolean
        get() = dataAdapter?.isRefreshing ?: false

    val isLoadingMore: Boolean
        get() = dataAdapter?.isLoadingMore ?: false

    /**
     * Shows the adapter's rows and starts loading the first page.
     */
    fun setDataAdapter(adapter: IDataInterface<*, *>) {
        dataAdapter = adapter
        setAdapter(adapter)
        // The adapter is set first, so the rows show as soon as the page arrives.
        adapter.refresh()
    }

    /**
     * Shown above the rows, in the order added; needs the data adapter set.
     */
    fun addHeaderView(view: View?) {
        if (view != null) dataAdapter?.addHeader(view)
    }

    /**
     * Loads the first page again; [toTop] scrolls back to the top first.
     */
    fun load(toTop: Boolean) {
        if (toTop) scrollToPosition(0)
        dataAdapter?.refresh()
    }

    fun destroy() {
        dataAdapter?.destroy()
        dataAdapter = null
        clearOnScrollListeners()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // downY -1 means no pull; a pull starts only when the list is at the top.
            MotionEvent.ACTION_DOWN -> downY = if (canScrollVertically(-1)) -1f else e.y
            // A drag that scrolls the list up to the top starts the pull from there.
            MotionEvent.ACTION_MOVE -> if (downY < 0 && !canScrollVertically(-1)) downY = e.y
            MotionEvent.ACTION_UP -> {
                // A refresh needs a drag of more than 80 dp downward that ends with the list at
                // the top.
                if (downY >= 0 && e.y - downY > pullDistance && !canScrollVertically(-1) && !isRefreshing) {
                    load(false)
                }
                downY = -1f
            }
            MotionEvent.ACTION_CANCEL -> downY = -1f
        }
        // Always passed on, so normal scrolling still works.
        return super.onTouchEvent(e)
    }

    companion object {
        private const val LOAD_MORE_AHEAD = 3
    }
}
