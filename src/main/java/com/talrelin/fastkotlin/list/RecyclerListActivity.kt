/*
 * Base activity for a paged list: a subclass supplies one Retrofit call per page and the item
 * binding, and this class connects them to an IRecyclerView through an anonymous IDataInterface.
 * initViews builds that adapter, and its callbacks forward requests, errors, item checks and load
 * events to overridable hooks here. refresh and onResume start loading through recyclerView.load.
 * An empty-state view is inflated lazily from a ViewStub in the default list layout. It is shown
 * when a load returns no items while the list is idle, and tapping it retries.
 */
package com.talrelin.fastkotlin.list

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import android.view.View
import android.view.ViewStub
import com.talrelin.fastkotlin.R
import com.talrelin.fastkotlin.binding.TitleBarListBinding
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IDataInterface
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.irecyclerview.ListProvider
import retrofit2.Call

abstract class RecyclerListActivity<Bind: ViewDataBinding, Bean, Model : ListProvider<Bean>> : BaseActivity<Bind>() {

    /**
     * Read only in onResume, where it works with the adapter's isDataLoaded to decide whether a
     * resume reloads.
     */
    private var hasLoadedOnce : Boolean = false
    /**
     * Passed as the refresh flag to refresh() when onResume reloads.
     */
    private var refreshOnResume : Boolean = false
    private var recyclerView: IRecyclerView? = null
    private var dataAdapter : IDataInterface<Bean, Model>?=null

    private var emptyView: View? = null
    private var retryListener: View.OnClickListener? = null

    /**
     * Exposed through isRefreshEnabled; the empty view's retry tap passes it to refresh.
     */
    private var refreshEnabled = true

    /**
     * When false, onResume never reloads.
     */
    private var autoLoad = true

    fun getRecyclerView(): IRecyclerView? {
        return recyclerView
    }

    fun getDataAdapter(): IDataInterface<Bean, Model>? {
        return dataAdapter
    }

    /**
     * With no recycler view, everything stays null. If createBindingInfo returns null,
     * recyclerView is set but dataAdapter stays null, so refresh and onResume return early.
     */
    override fun initViews() {
        recyclerView = findRecyclerView()
        if (recyclerView == null) {
            return
        }
        val bindingInfo = createBindingInfo() ?: return

        dataAdapter = object : IDataInterface<Bean, Model>(activity as Context, bindingInfo) {
            // A null request counts as handled and returns true without sending anything;
            // otherwise the result of HttpManager.sendRequest is returned.
            override fun onRequest(position: Int, callback: HttpManager.HttpCallback<Model>?): Boolean {
                val request = createRequest(position)
                return request == null || HttpManager.sendRequest(callback, request)
            }

            override fun onError(e: Throwable) {
                // Drops errors that arrive after activity or binding has become null.
                if (activity == null || binding == null) {
                    return
                }
                this@RecyclerListActivity.onError(e)
            }
            override fun shouldAcceptItem(item: Model?): Boolean {
                // Rejects every item while activity is null.
                if (activity == null) {
                    return false
                }
                return this@RecyclerListActivity.shouldAcceptItem(item)
            }

            override fun onDataLoaded(datas: ArrayList<Bean>?) {
                if (activity == null) {
                    return
                }
                this@RecyclerListActivity.onDataLoaded(datas)
            }

            override fun onItemLoaded(item: Model?) {
                this@RecyclerListActivity.onItemLoaded(item)
            }

            override fun onRefreshStart() {
                this@RecyclerListActivity.onRefreshStart()
            }
            override fun onRefreshEnd() {
                this@RecyclerListActivity.onRefreshEnd()
            }
        }
        // The cast only narrows the nullable field to the adapter assigned just above.
        recyclerView!!.setDataAdapter(dataAdapter as IDataInterface<Bean, Model>)
    }

    open fun findEmptyStub(): ViewStub? {
        // Only the default TitleBarListBinding layout provides a stub; other layouts get null
        // unless this is overridden.
        if (binding !is TitleBarListBinding || (binding as TitleBarListBinding).includedListBinding == null) {
            return null
        }
        return (binding as TitleBarListBinding).includedListBinding?.noDataViewStub?.viewStub
    }

    /**
     * Inflates the stub at most once. The second null check inside synchronized makes a caller
     * that waited reuse the view the first caller created. Returns null when there is no stub.
     */
    open fun getEmptyView(): View? {
        if (emptyView != null) {
            return emptyView
        }
        val stub = findEmptyStub()
        if (stub != null) {
            synchronized (this) {
                if (emptyView == null) { //双重校验锁定，多线程保护
                    emptyView= stub.inflate()
                }
            }
            return emptyView
        }
        return emptyView
    }

    /**
     * Returns early when no empty view can be made. The retry listener is attached on the first
     * call only, so later calls just toggle visibility.
     */
    private fun showEmpty(visible: Boolean) {
        if (activity == null || binding == null) return
        val noDataView : View = getEmptyView()?:return
        noDataView.visibility = if(visible) View.VISIBLE else View.GONE
        if (retryListener == null) {
            retryListener = View.OnClickListener { _ -> refresh(isRefreshEnabled) }
            noDataView.setOnClickListener(retryListener)
        }
    }

    /**
     * Throws if recyclerView is null, so it is valid only after initViews has found one.
     */
    open val canLoadMore: Boolean
        get() = !recyclerView!!.isRefreshing && !recyclerView!!.isLoadingMore

    @CallSuper
    open fun onDataLoaded(datas: ArrayList<Bean>?) {
        // Example: an empty non-null page that arrives while nothing is refreshing or loading more
        // shows the view. A null list, a non-empty list, or a load still running hides it.
        showEmpty(datas != null && datas.isEmpty() && canLoadMore)
    }

    val isRefreshEnabled: Boolean
        get() = refreshEnabled

    @CallSuper
    override fun isBindingNull(): Boolean {
        // Also true when initViews found no recycler view, which makes refresh do nothing.
        return binding == null || recyclerView == null
    }

    @JvmOverloads
    fun refresh(refresh: Boolean = false) {
        if (isBindingNull()){
            return
        }
        if(dataAdapter == null){
            return
        }
        recyclerView?.load(refresh)
    }

    abstract fun createRequest(pagePosition: Int): Call<Model>?
    abstract fun createBindingInfo(): BindingInfo?

    /** 开始加载数据 */
    open fun onRefreshStart() {

    }

    /** 完成加载数据 */
    open fun onRefreshEnd() {

    }

    /** @param item 正在加载的数据对象 */
    open fun onItemLoaded(item: Model?) {

    }

    open fun onError(e: Throwable) {

    }

    open fun shouldAcceptItem(item: Model?) : Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when autoLoad is on, the adapter exists, and hasLoadedOnce is set or the
        // adapter reports data as loaded. A resume before any data has loaded therefore starts no
        // load.
        if (binding == null
                || !autoLoad || dataAdapter == null
                || (!hasLoadedOnce && !dataAdapter!!.isDataLoaded)) {
            return
        }
        refresh(refreshOnResume)
    }

    open fun findRecyclerView(): IRecyclerView? {
        return if (binding is TitleBarListBinding) (binding as TitleBarListBinding).includedListBinding?.recyclerView else null
    }

    override fun getLayoutId(): Int {
        return R.layout.fastandroiddev3_activity_list_common
    }

    /**
     * Destroys the recycler view after super.onDestroy and clears the field, so any later refresh
     * sees isBindingNull as true.
     */
    override fun onDestroy() {
        super.onDestroy()
        recyclerView?.destroy()
        recyclerView = null
    }
}
