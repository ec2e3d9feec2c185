/*
 * Fragment counterpart of the list activity: an anonymous IDataInterface sends one Retrofit
 * request per page and relays its events to overridable hooks. initViews wires that adapter into
 * the recycler view found in the binding. onResume and refresh reload it through
 * recyclerView.load. The empty-state view, its retry listener and the recycler view belong to the
 * fragment's view, so onDestroyView releases all three; a recreated view then inflates a fresh
 * stub and attaches a new listener.
 */
package com.talrelin.fastkotlin.list

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import android.view.View
import android.view.ViewStub
import com.talrelin.fastkotlin.binding.TitleBarListBinding
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IDataInterface
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.irecyclerview.ListProvider
import retrofit2.Call

abstract class RecyclerListFragment<Bind : ViewDataBinding, Bean, Model : ListProvider<Bean>> : BaseFragment<Bind>() {

    /**
     * When false, onResume reloads only if the adapter already reports loaded data.
     */
    private var refreshOnResume: Boolean = false
    /**
     * Passed as the refresh flag when onResume reloads; it starts false, so a resume calls
     * refresh(false).
     */
    private var autoLoad = false
    private var refreshEnabled = true
    /**
     * When false, onResume never reloads.
     */
    private var resumeLoad = true  // 默认onResume时加载

    private var recyclerView: IRecyclerView? = null
    private var dataAdapter: IDataInterface<Bean, Model>? = null

    private var emptyView: View? = null
    private var retryListener: View.OnClickListener? = null

    fun getRecyclerView(): IRecyclerView? {
        return recyclerView
    }

    fun getDataAdapter(): IDataInterface<Bean, Model>? {
        return dataAdapter
    }

    override fun initViews() {
        recyclerView = findRecyclerView()
        if (recyclerView == null){
            return
        }
        // If this returns null, recyclerView stays set but dataAdapter is null, so refresh and
        // onResume do nothing.
        val bindingInfo = createBindingInfo() ?: return

        dataAdapter = object : IDataInterface<Bean, Model>(activity as Context, bindingInfo) {
            override fun onRequest(position: Int, callback: HttpManager.HttpCallback<Model>?): Boolean {
                val request = createRequest(position)
                // A null request is reported as handled without sending anything.
                return request == null || HttpManager.sendRequest(callback, request)
            }

            override fun onError(e: Throwable) {
                if (activity == null || binding == null) {
                    return
                }
                this@RecyclerListFragment.onError(e)
            }
            override fun shouldAcceptItem(item: Model?): Boolean {
                if (activity == null) {
                    return false
                }
                return this@RecyclerListFragment.shouldAcceptItem(item)
            }

            override fun onDataLoaded(datas: ArrayList<Bean>?) {
                // The recyclerView check matters because onDataLoaded reaches canLoadMore, which
                // dereferences it with !!; results that arrive after onDestroyView are dropped.
                if (activity == null || recyclerView == null) {
                    return
                }
                this@RecyclerListFragment.onDataLoaded(datas)
            }

            override fun onItemLoaded(item: Model?) {
                this@RecyclerListFragment.onItemLoaded(item)
            }

            override fun onRefreshStart() {
                this@RecyclerListFragment.onRefreshStart()
            }
            override fun onRefreshEnd() {
                this@RecyclerListFragment.onRefreshEnd()
            }
        }
        recyclerView?.setDataAdapter(dataAdapter as IDataInterface<Bean, Model>)
    }

    open fun findEmptyStub(): ViewStub? {
        if (binding !is TitleBarListBinding || (binding as TitleBarListBinding).includedListBinding == null) {
            return null
        }
        return (binding as TitleBarListBinding).includedListBinding?.noDataViewStub?.viewStub
    }

    open fun getEmptyView(): View? {
        if (emptyView != null) {
            return emptyView
        }
        val stub = findEmptyStub()
        if (stub != null) {
            synchronized (this) {
                if (emptyView == null) { //双重校验锁定，多线程保护
                    // Inflated once per view; onDestroyView clears the field so a new stub is used
                    // after the view is recreated.
                    emptyView= stub.inflate()
                }
            }
            return emptyView
        }
        return emptyView
    }

    private fun showEmpty(visible: Boolean) {
        if (activity == null || binding == null) return
        val noDataView : View = getEmptyView()?:return
        noDataView.visibility = if(visible) View.VISIBLE else View.GONE
        if (retryListener == null) {
            // Attached once per view; the field is reset in onDestroyView so the new empty view
            // gets its own listener.
            retryListener = View.OnClickListener { _ -> refresh(isRefreshEnabled()) }
            noDataView.setOnClickListener(retryListener)
        }
    }

    open fun canLoadMore(): Boolean {
        // Throws if recyclerView is null; callers reach it only after the null check in the
        // adapter's onDataLoaded.
        return !recyclerView!!.isRefreshing && !recyclerView!!.isLoadingMore
    }

    @CallSuper
    open fun onDataLoaded(datas: ArrayList<Bean>?) {
        // Shown only for a non-null, empty list while neither refresh nor load-more is running; a
        // null list hides it.
        showEmpty(datas != null && datas.isEmpty() && canLoadMore())
    }

    fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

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

    override fun isBindingNull(): Boolean {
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

    override fun onResume() {
        super.onResume()
        // With the defaults (resumeLoad true, refreshOnResume false), a resume reloads only after
        // the adapter reports loaded data, and then calls refresh(false).
        if (binding == null || !resumeLoad || dataAdapter == null
                || (!refreshOnResume && !dataAdapter!!.isDataLoaded)) {
            return
        }
        refresh(autoLoad)
    }

    abstract fun createRequest(pagePosition: Int): Call<Model>?
    abstract fun createBindingInfo(): BindingInfo?

    open fun findRecyclerView(): IRecyclerView? {
        return if (binding is TitleBarListBinding) (binding as TitleBarListBinding).includedListBinding?.recyclerView else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the recycler view with the fragment's view; the fragment object itself may
        // outlive it and later build a new view.
        recyclerView?.destroy()
        recyclerView = null
        emptyView = null
        retryListener = null
    }

    /**
     * List fragments supply no ExitHelper to BaseFragment.
     */
    override fun createHelper(): ExitHelper? {
        return null
    }
}
