/*
 * A RecyclerView adapter that shows header views above data-bound rows and loads the rows page by
 * page through onRequest. Both refresh and loadMore go through requestPage, which numbers each
 * request. An answer is handled only if it belongs to the newest request and the adapter is not
 * destroyed, so a refresh started during a load-more wins. onPageLoaded replaces or extends the
 * rows, and finishLoading clears the loading state.
 */
package com.talrelin.fastkotlin.irecyclerview

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.list.BaseItem
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Paging data adapter of IRecyclerView: header views, then one row per item, each bound through
 * [bindingInfo]. Pages are asked for with onRequest, numbered from 1; a page of fewer than 20 items
 * is the last one.
 */
abstract class IDataInterface<Bean, Model : ListProvider<Bean>>(context: Context, private val bindingInfo: BindingInfo)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val data = ArrayList<Bean>()
    private val headers = ArrayList<View>()
    private val headerTypes = ArrayList<Int>()
    /**
     * Header view types count up from 1000, so each header has its own type, apart from the row
     * type 0.
     */
    private var nextHeaderType = HEADER_TYPE
    private var page = 0
    private var requestId = 0
    private var refreshing = false
    private var destroyed = false

    var isDataLoaded = false
        private set
    var hasMore = true
        private set
    var isLoading = false
        private set

    val isRefreshing: Boolean
        get() = isLoading && refreshing

    val isLoadingMore: Boolean
        get() = isLoading && !refreshing

    /**
     * Sends the request for page [position] with [callback]; false when nothing was sent.
     */
    abstract fun onRequest(position: Int, callback: HttpManager.HttpCallback<Model>?): Boolean

    open fun onError(e: Throwable) {}

    /**
     * Runs for every answer before its items are taken; false drops the page.
     */
    open fun shouldAcceptItem(item: Model?): Boolean = true

    open fun onDataLoaded(datas: ArrayList<Bean>?) {}

    open fun onItemLoaded(item: Model?) {}

    open fun onRefreshStart() {}

    open fun onRefreshEnd() {}

    fun getData(): ArrayList<Bean> = data

    fun getCount(): Int = data.size

    fun getItem(position: Int): Bean? = if (position in 0 until data.size) data[position] else null

    fun addHeader(view: View) {
        headers.add(view)
        headerTypes.add(nextHeaderType++)
        notifyDataSetChanged()
    }

    fun refresh() {
        requestPage(FIRST_PAGE)
    }

    fun loadMore() {
        // Loading more is blocked while any load runs, after a short page, and before the first
        // page has loaded; refresh has none of these guards.
        if (isLoading || !hasMore || !isDataLoaded) return
        requestPage(page + 1)
    }

    fun destroy() {
        destroyed = true
    }

    private fun requestPage(pageNo: Int) {
        if (destroyed) return
        val id = ++requestId
        isLoading = true
        refreshing = pageNo == FIRST_PAGE
        if (refreshing) onRefreshStart()
        val sent = onRequest(pageNo, object : HttpManager.HttpCallback<Model> {
            override fun onSuccess(call: Call<Model>?, response: Response<Model>?) {
                if (!destroyed && id == requestId) onPageLoaded(pageNo, response?.body())
            }

            override fun onFailure(call: Call<Model>?, t: Throwable?) {
                if (destroyed || id != requestId) return
                finishLoading()
                onError(t ?: IOException("request failed"))
            }
        })
        // When onRequest reports that nothing was sent, the loading state is cleared here, unless
        // a newer request has started in the meantime.
        if (!sent && id == requestId) finishLoading()
    }

    private fun onPageLoaded(pageNo: Int, body: Model?) {
        // A null answer to a refresh keeps the old rows. A non-null answer clears them, even if
        // its list then turns out to be null or is rejected.
        if (pageNo == FIRST_PAGE && body != null) {
            data.clear()
            notifyDataSetChanged()
        }
        onItemLoaded(body)
        val accepted = shouldAcceptItem(body)
        val list = if (accepted) body?.getList() else null
        if (list != null) {
            data.addAll(list)
            page = pageNo
            // A full page of 20 keeps hasMore, while 19 marks the end. page and hasMore change
            // only when a list arrived.
            hasMore = list.size >= PAGE_SIZE
            isDataLoaded = true
            notifyDataSetChanged()
        }
        finishLoading()
        // Rejected answers skip onDataLoaded. Accepted answers without a list call it with null.
        if (accepted) onDataLoaded(list)
    }

    private fun finishLoading() {
        // onRefreshEnd fires only if the load that is ending was a refresh.
        val wasRefresh = refreshing
        isLoading = false
        refreshing = false
        if (wasRefresh) onRefreshEnd()
    }

    override fun getItemCount(): Int = headers.size + data.size

    override fun getItemViewType(position: Int): Int =
            if (position < headers.size) headerTypes[position] else ITEM_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val index = headerTypes.indexOf(viewType)
        if (index >= 0) {
            val view = headers[index]
            (view.parent as? ViewGroup)?.removeView(view)
            if (view.layoutParams == null) {
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Header holders carry no binding, which makes onBindViewHolder skip them.
            return Holder(view, null)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, bindingInfo.layoutId, parent, false)
        return Holder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding ?: return
        // Row positions come after the headers: with 2 headers, position 5 binds data[3].
        val index = position - headers.size
        val item = data[index]
        (item as? BaseItem)?.position = index
        val variables = bindingInfo.variables()
        for (i in 0 until variables.size()) {
            // A null value in the BindingInfo is replaced by the row's item; any other value is
            // passed as given.
            binding.setVariable(variables.keyAt(i), variables.valueAt(i) ?: item)
        }
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show its old item.
        binding.executePendingBindings()
    }

    private class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
        private const val ITEM_TYPE = 0
        private const val HEADER_TYPE = 1000
    }
}
