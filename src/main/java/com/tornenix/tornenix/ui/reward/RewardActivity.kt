/*
 * Shows a paged list of reward options loaded from the user service. The base list activity asks
 * getListCall for each page number and hands each result to onDataGet. Rows are drawn in the
 * binding's list with the reward_item layout, and the RewardVm is also bound into each row. The
 * binding's empty view stub and list are null until the content view exists.
 */
package com.tornenix.tornenix.ui.reward

import android.databinding.ObservableInt
import android.view.ViewStub

import com.talrelin.fastkotlin.base.IBaseEvent
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.tornenix.tornenix.R
import com.tornenix.tornenix.base.ListActivity
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.databinding.RewardView
import com.tornenix.tornenix.http.ResponseList
import com.tornenix.tornenix.http.UserService

import retrofit2.Call

class RewardActivity : ListActivity<RewardView, RewardBean, ResponseList<RewardBean>>() {


    override fun viewModel(): IBaseEvent? {
        return RewardVm(this)
    }

    override fun bindingInfo(): BindingInfo? {
        return BindingInfo.fromLayoutIdAndBindName(R.layout.reward_item, 3).add(2, getViewModel())
    }

    override fun layoutId(): Int {
        return R.layout.reward_activity
    }

    override fun getListCall(pageNo: Int): Call<ResponseList<RewardBean>>? {
        return HttpManager.service(UserService::class.java).rewardList(pageNo)
    }

    override fun recyclerView(): IRecyclerView? {
        return getContentView()?.list
    }

    override fun onDataGet(data: ResponseList<RewardBean>?): Boolean {
        // Every loaded bean gets a fresh unselected icon before the base class takes the page, so
        // new rows start unselected and RewardVm can toggle the icon by setting this observable.
        data?.data?.forEach {
            it.selectedIcon = ObservableInt(R.drawable.icon_reward_unselected)
        }
        return super.onDataGet(data)
    }

    override fun emptyViewStub(): ViewStub? {
        return getContentView()?.emptyView?.viewStub
    }

}
