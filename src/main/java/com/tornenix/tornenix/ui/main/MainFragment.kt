/*
 * Shows a paged list of pictures loaded through PictureService with the current sort field, under
 * two headers: a top view and a last-week summary. A MainFragmentVm created in viewModel() is
 * shared with the item bindings and the last-week header, and it receives refreshed data. Loaded
 * data with a non-empty last-week summary updates that header before the view model is refreshed.
 * A local broadcast receiver is registered after creation and unregistered on destroy, and it
 * applies like changes made on other screens to the matching list item.
 */
package com.tornenix.tornenix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.support.v4.content.LocalBroadcastManager
import android.view.LayoutInflater
import com.talrelin.fastkotlin.IApplication
import com.talrelin.fastkotlin.base.BaseListFragment
import com.talrelin.fastkotlin.base.IBaseEvent
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.databinding.MainFragmentTopView
import com.tornenix.tornenix.databinding.MainFragmentView
import com.tornenix.tornenix.databinding.MainLastWeekView
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.model.PictureModel
import retrofit2.Call

class MainFragment : BaseListFragment<MainFragmentView, Picture, PictureModel>() {

    override fun viewModel(): IBaseEvent?{

        // Kept in the field so bindingInfo and addHeader can pass the same instance to their
        // bindings; both read null if they run before this.
        viewModel = MainFragmentVm(activity as? MainActivity, this)
        return viewModel
    }

    private var viewModel: MainFragmentVm? = null
    private var lastWeekView: MainLastWeekView? = null
    /**
     * Sort field sent with every page request; changing it affects only requests made afterwards.
     */
    var orderBy = "updateAt"

    override fun onDataGet(data: PictureModel?): Boolean{

        data?.lastWeekDb?.apply {

            // The summary is shown only when both counts are above zero; for example, totalLike 3
            // with totalPic 0 skips it and returns false.
            if (totalLike > 0 && totalPic > 0){
                // Replaces a missing page with an empty list so the view model is handed a list
                // rather than null.
                if (data.data == null){
                    data.data = ArrayList()
                }
                lastWeekView?.setLastWeek(this)
                viewModel?.onRefresh(data)
                return true
            }
        }
        return false
    }

    override fun bindingInfo(): BindingInfo? {

        // Each item uses main_item_picture, and the view model is added as an extra binding
        // variable so item layouts can call into it.
        return BindingInfo.fromLayoutIdAndBindName(R.layout.main_item_picture, 3)
                .add(2, viewModel)
    }

    override fun addHeader(){

        // Inflated without a parent because the list attaches it as a header; the top view is
        // added before the last-week view.
        var layoutView = DataBindingUtil.inflate<MainFragmentTopView>(LayoutInflater.from(activity), R.layout.main_fragment_top, null, false)
        contentView?.list?.addHeaderView(layoutView?.root)

        lastWeekView = DataBindingUtil.inflate<MainLastWeekView>(LayoutInflater.from(activity), R.layout.main_item_last_week, null, false)
        // Shares the list's view model with the last-week header; lastWeekView stays null until
        // this runs, so earlier onDataGet calls skip the header update.
        lastWeekView?.viewModel = viewModel
        contentView?.list?.addHeaderView(lastWeekView?.root)
    }

    override fun getLayoutId(): Int {

        return R.layout.main_fragment
    }

    override fun recyclerView(): IRecyclerView?{

        return contentView?.list
    }

    override fun getListCall(pageNo: Int): Call<PictureModel>? {

        // Requests page pageNo sorted by the current orderBy.
        return HttpManager.service(PictureService::class.java).indexList(pageNo, orderBy)
    }

    private var pictureChanged: BroadcastReceiver? = null

    // Applies like changes made elsewhere to the picture at the broadcast index
    private fun broadcastReceiver(): BroadcastReceiver{

        return object: BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {

                // Without extras the broadcast is ignored; missing keys fall back to not liked, a
                // count of "0" and index -1.
                val bundle = intent?.extras ?: return
                val like = bundle.getInt("liked", 0)
                val likeNum = bundle.getString("likeNum", "0")
                val index = bundle.getInt("index", -1)

                // Looks up the item by list position; when no picture comes back, nothing changes.
                var picture = getIDataInterface()?.getByPosition(index)
                picture?.apply {

                    liked = like
                    this.likeNum = likeNum
                    // Notifies bindings so the item's like state redraws without reloading the
                    // list.
                    notifyChange()
                }
            }
        }
    }

    override fun afterCreate(){

        // Senders must broadcast this exact action, the package name followed by .pictureChanged,
        // through LocalBroadcastManager.
        val filter = IntentFilter("${activity?.packageName}.pictureChanged")
        val receiver = broadcastReceiver()
        // Registered on the application's manager and kept in pictureChanged so onDestroy can
        // unregister the same instance.
        LocalBroadcastManager.getInstance(IApplication.application)
                .registerReceiver(receiver, filter)
        pictureChanged = receiver
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters so a destroyed fragment's receiver no longer updates its list; skipped when
        // afterCreate never ran.
        pictureChanged?.apply {
            LocalBroadcastManager.getInstance(IApplication.application)
                    .unregisterReceiver(this)
        }
    }
}
