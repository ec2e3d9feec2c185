/*
 * Drives a paged list screen whose requests, callbacks and empty view are wired up in
 * initViewAndData. That method builds an anonymous IDataInterface that forwards its callbacks to
 * overridable methods of this activity, then hands it to the IRecyclerView found in the layout.
 * Page requests go through getListCall and HttpManager.send. onDataShow toggles an empty view that
 * is inflated lazily when first needed. Both refresh and onResume end in recyclerView.onRefresh,
 * guarded by hasNull and iDataInterface, so nothing reloads before initViewAndData has run or
 * after onDestroy.
 */
package com.talrelin.fastkotlin.base

import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.talrelin.fastkotlin.R
import com.talrelin.fastkotlin.databinding.ListActivityView
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IDataInterface
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.irecyclerview.IResponseData
import com.talrelin.fastkotlin.utils.CommonTools
import retrofit2.Call

/**
 * 列表界面的 Activity ，系统会自动初始化 RecyclerView ，开发者需要做的是创建绑定数据信息 BindingInfo
 * Bind 是 ViewDataBinding 对应的类，
 * Bean 是单条数据对应的类
 * Model 是请求网络后返回的数据类，需要实现接口 IResponseData ，并重写里面的 getData 方法，返回List<Bean>
 * 创建 BaseListActivity 的子类，需要指定 3 个泛型，并实现方法 getListCall 和 bindingInfo
 * getListCall 是获取网络请求，
 * bindingInfo 用于返回绑定信息 BindingInfo ，开发者可以通过继承 BaseListActivity 之后重写
 * afterBindToView 处理服务器返回的其他业务数据等，
 * 重写dataLoadFailed 方法可以获取到请求失败的错误
 */
abstract class BaseListActivity<Bind: ViewDataBinding, Bean, Model:IResponseData<Bean>> : IBaseActivity<Bind>(){

    /**
     * When false, onResume never triggers a refresh.
     */
    var autoRefresh = true
    /**
     * Set in initViewAndData from recyclerView(); nulled in onDestroy, which makes hasNull true
     * and disables refresh.
     */
    var recyclerView: IRecyclerView? = null

    var refreshOnResume = false             //onResume 的时候自动刷新
    var showRefreshAnim = true              //是否显示刷新动画
    var showAutoRefreshAnim = false         //resume下刷新  是否显示刷新动画
    /**
     * Created only when both recyclerView() and bindingInfo() return non-null; refresh and
     * onResume do nothing while it is null.
     */
    var iDataInterface: IDataInterface<Bean, Model>? = null
    /**
     * Created on the first showOrHideEmptyView call that finds an empty view; being non-null also
     * marks that the listener is already attached.
     */
    private var onClickListener: View.OnClickListener? = null

    /**
     * Inflated lazily from the ViewStub in emptyView(); volatile so the unsynchronized first read
     * sees the write made inside the lock.
     */
    @Volatile private var emptyView: View? = null

    override fun layoutId(): Int {
        return R.layout.fastandroiddev3_activity_list_common
    }

    /**
     * 返回网络请求
     */
    abstract fun getListCall(pageNo: Int) : Call<Model>?

    /**
     * 请求失败调用此方法
     */
    open fun dataLoadFailed(throwable: Throwable){}

    /**
     * 子类可以 处理其他数据，
     */
    open fun onDataGet(data: Model?): Boolean {
        return true
    }


    @CallSuper
    open fun onDataShow(data: ArrayList<Bean>?){
        // Shows the empty view only for a non-null empty list with no header or footer; null data
        // hides it, and so does an empty list while a header exists.
        showOrHideEmptyView(data != null && (data.isEmpty() && showEmptyView()))
    }


    /**
     * view 绑定数据后调用接口
     */
    open fun afterBindToView(model: Model?){}

    /**
     * 子类实现以绑定相关信息
     */
    abstract fun bindingInfo(): BindingInfo?

    /**
     * 子类可以添加头部
     */
    open fun addHeader() {

    }

    /**
     * 子类可以添加尾部
     */
    open fun addFooter() {

    }

    /**
     * 当数据为空，且没有头部和尾部 时，默认显示 emptyView
     */
    fun showEmptyView(): Boolean{
        // Uses !!, so calling this before initViewAndData sets recyclerView, or after onDestroy,
        // throws.
        return !recyclerView!!.hasFooter() &&
                !recyclerView!!.hasHeader()
    }

    override fun initViewAndData() {
        recyclerView = recyclerView()
        if (recyclerView != null){
            // Without binding info no data interface is created, so the list never loads.
            val info = bindingInfo() ?: return
            iDataInterface = object : IDataInterface<Bean, Model>(activity,
                info){
                override fun onDataGet(data: IResponseData<Bean>?): Boolean {
                    // Returns false without calling the subclass hook once activity is null.
                    return if (activity == null)false else {
                        this@BaseListActivity.onDataGet(data as Model?)
                    }
                }

                override fun onDataShow(data: ArrayList<Bean>?) {
                    if (activity == null)return
                    this@BaseListActivity.onDataShow(data)
                }

                override fun afterBindToView(model: IResponseData<Bean>?) {
                    this@BaseListActivity.afterBindToView(model as Model?)
                }

                override fun loadData(pageNo: Int, httpResult: HttpManager.HttpResult<Model>?): Boolean {
                    val listCall = getListCall(pageNo)
                    // A null call from getListCall returns true without sending anything;
                    // otherwise the result of HttpManager.send is returned.
                    return listCall == null || HttpManager.send(httpResult, listCall)
                }

                override fun dataLoadFailed(throwable: Throwable) {
                    // Failures that arrive after the activity or content view is gone are dropped.
                    if (activity != null && contentView != null)
                        this@BaseListActivity.dataLoadFailed(throwable)
                }

                override fun addHeader() {
                    this@BaseListActivity.addHeader()
                }

                override fun addFooter() {
                    this@BaseListActivity.addFooter()
                }
            }

            recyclerView!!.dataInterface(iDataInterface!!)
        }
    }

    private fun showOrHideEmptyView(show: Boolean) {
        if (activity == null || contentView == null)return
        val emptyView = emptyView() ?: return

        emptyView.visibility = if (show) View.VISIBLE else View.GONE
        // The listener is attached only once; later calls only change visibility.
        if (onClickListener == null){
            onClickListener = object : View.OnClickListener{
                override fun onClick(v: View?) {
                    refresh(showRefreshAnim)
                }
            }
            emptyView.setOnClickListener(onClickListener)
        }
    }

    @CallSuper
    override fun hasNull(): Boolean {
        // Overrides must call super so the recyclerView check is kept.
        return contentView == null || recyclerView == null
    }

    /**
     * 刷新接口
     */
    @JvmOverloads
    fun refresh(showAnim: Boolean = false){
        if (hasNull() || iDataInterface == null)return
        recyclerView!!.onRefresh(showAnim)
    }

    /**
     * 自动刷新数据，只有列表没有数据或者 refreshOnResume 为 true 的时候才会刷新
     */
    override fun onResume() {
        super<IBaseActivity>.onResume()

        if (contentView == null || !autoRefresh){
            return
        }

        //数据为空的时候刷新数据，或者强制 OnResume 刷新
        if (iDataInterface == null || !refreshOnResume && !iDataInterface!!.hasNoData() ){
            return
        }
        refresh(showAutoRefreshAnim)
    }

    /**
     * 返回列表控件
     */
    open fun recyclerView() : IRecyclerView? {
        val contentView1 = contentView
        // Only the ListActivityView binding of the default layout is recognised; a subclass using
        // another layout must override this, or it gets null and no list setup.
        return if (contentView1 is ListActivityView) {
            (contentView1 as ListActivityView).recyclerView?.list
        }else null
    }

    open fun emptyViewStub(): ViewStub? {
        val contentView = contentView
        return if (contentView is ListActivityView) {
            contentView.recyclerView?.noData?.viewStub
        }else null
    }

    /**
     * 获取 empty view ，需要时从 ViewStub 加载
     */
    open fun emptyView(): View?{
        if (emptyView != null){
            return emptyView
        }
        // Checked again under the lock so the stub is inflated at most once, since a ViewStub can
        // only be inflated once.
        emptyViewStub()?.let {
            synchronized(this){
                if (emptyView == null) {
                    emptyView = it.inflate()
                }
            }
            return emptyView
        }
        return emptyView
    }

    /**
     * 设置空数据 view 的文字
     */
    fun setNoDataMsg(@StringRes id: Int){
        setNoDataMsg(CommonTools.resString(context, id))
    }

    fun setNoDataMsg(text: String?){
        // Null text leaves the label unchanged; calling this inflates the empty view if it is not
        // yet inflated.
        text?.let { emptyView()?.findViewById<TextView>(R.id.noDataMsg)?.text = it }
    }

    fun setNoDataImg(@DrawableRes id: Int){
        val findViewById = emptyView()?.findViewById<View>(R.id.noDataImg) ?: return
        // The id is ignored when noDataImg is not an ImageView.
        if (findViewById is ImageView){
            findViewById.setImageResource(id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (recyclerView != null){
            // Nulling the field afterwards makes hasNull true, so later refresh calls return
            // early.
            recyclerView!!.onDestroy()
            recyclerView = null
        }
    }
}
