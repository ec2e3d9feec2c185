/*
 * Shows the paged picture list, requesting each page by page number and the orderBy field. Every
 * page result passes through shouldAcceptItem, which fills the last-week header and hands the
 * model to the MainViewModel adapter. The adapter made in createHelper is also bound as variable 2
 * of each item and set as the last-week header's presenter. So createHelper has to run before
 * createBindingInfo and onRefreshStart for those to receive a non-null adapter. A local broadcast
 * receiver, registered once in initData and removed in onDestroy, patches the like and reward
 * fields of an item already shown.
 */
package com.tornenix.tornenix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.support.v4.content.LocalBroadcastManager
import android.view.LayoutInflater
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.list.RecyclerListFragment
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.android.R
import com.tornenix.tornenix.binding.LastWeekBinding
import com.tornenix.tornenix.binding.ListItemBinding
import com.tornenix.tornenix.binding.RewardFragmentBinding
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.model.PictureModel
import retrofit2.Call

class PictureListFragment :RecyclerListFragment<RewardFragmentBinding, Picture, PictureModel>(){

    /**
     * Null until createHelper runs.
     */
    private var adapter : MainViewModel? = null

    private var lastWeekBinding : LastWeekBinding? = null

    /**
     * Never filters: handlePictureModel always returns true, so every page result is accepted.
     */
    override fun shouldAcceptItem(item: PictureModel?): Boolean {

        return handlePictureModel(item)
    }

    override fun createHelper(): ExitHelper? {
        adapter = MainViewModel(activity as? MainActivity, this)
        return adapter
    }

    fun handlePictureModel(result: PictureModel?):Boolean{
        val lastWeek = result?.lastWeekDb
        if(lastWeek != null){

            // The last-week header is filled only when both totals are positive. A null data
            // list is replaced with an empty one first. Rank and message data are bound for
            // every page.
            if(lastWeek.totalLike > 0 && lastWeek.totalPic > 0) {

                result?.data = result?.data ?: arrayListOf()
                lastWeekBinding?.setLastWeek(lastWeek)
            }
        }
        // Runs for every page, even when the last-week data is missing or the result itself is
        // null.
        adapter?.bindPictureModel(result)

        return true
    }

    override fun createBindingInfo(): BindingInfo? {
        // Each row uses main_item_picture, with the item at variable id 3 and the adapter at 2.
        return BindingInfo.create(R.layout.main_item_picture, 3).addVariable(2, adapter)
    }

    /**
     * The first call inflates and adds the two headers, top then last-week; later refreshes keep
     * them.
     */
    override fun onRefreshStart() {
        if (lastWeekBinding != null) return
        // The top header's binding is not kept; only its root view is added to the list.
        val top = DataBindingUtil.inflate<ListItemBinding>(LayoutInflater.from(hostActivity), R.layout.main_fragment_top, null, false)
        binding?.recyclerView?.addHeaderView(top?.root)

        lastWeekBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.main_item_last_week, null, false)
        lastWeekBinding?.setPresenter(adapter)

        binding?.recyclerView?.addHeaderView(lastWeekBinding?.root)
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.recyclerView
    }

    /**
     * Sort key sent with every page request. A change affects only requests made after it.
     */
    var orderBy = "updateAt"

    override fun createRequest(currentPage: Int): Call<PictureModel>? {
        return HttpManager.createService(PictureService::class.java).indexList(currentPage, orderBy)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment
    }


    /**
     * Set once initData has registered a receiver. It guards against a second registration and
     * tells onDestroy there is something to remove.
     */
    private var updateReceiver: BroadcastReceiver? = null

    private fun createReceiver(): BroadcastReceiver {

        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                // Broadcasts without extras are ignored.
                val bundle = intent?.extras ?: return

                val liked = bundle.getInt("liked", 0)
                val likeNum = bundle.getString("likeNum", "0")
                // Missing extras default to liked 0, likeNum "0", index -1 and rewardType -1. The
                // item is changed only when getItem returns one for that index.
                val index = bundle.getInt("index", -1)
                val rewardType = bundle.getInt("rewardType", -1)

                val item = getDataAdapter()?.getItem(index)
                if (item != null) {
                    item.liked = liked
                    item.likeNum = likeNum
                    item.rewardType = rewardType
                    // Tells bound views to re-read the three fields just changed.
                    item.notifyChange()
                }
            }
        }
    }

    override fun initData() {
        // The cached view comes back through here again; one receiver is enough.
        if (updateReceiver != null) return
        // Listens for the action <packageName>.pictureChanged.
        val receiver = "${hostActivity?.packageName}.pictureChanged"

        val filter = IntentFilter(receiver)
        val broadcastReceiver = createReceiver()
        // Registered with the application-level manager rather than the host activity.
        LocalBroadcastManager.getInstance(FastApplication.application).registerReceiver(broadcastReceiver, filter)
        updateReceiver = broadcastReceiver
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters from the same application-level manager used in initData. Skipped when
        // initData never registered a receiver.
        if (updateReceiver != null) {

            val local = LocalBroadcastManager.getInstance(FastApplication.application)
            local.unregisterReceiver(updateReceiver!!)
        }
    }
}
