/*
 * Tracks which reward the user picked and requests payment for it. select moves the selected icon
 * from the old bean to the new one, publishes the amount into money and sets bottomVisible to
 * VISIBLE. pay then sends the chosen bean's id through the picture service, with the activity
 * running the call and refreshing afterwards.
 */
package com.tornenix.tornenix.ui.reward

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService

import retrofit2.Call
import retrofit2.Response

class RewardVm(val activity: RewardActivity?, analytics: RewardClick? = null) : RewardEvent(activity, analytics){

    private var selectedBean: RewardBean? = null
    var money: ObservableField<String> = ObservableField()
    var bottomVisible: ObservableInt = ObservableInt(View.GONE)

    override fun select(rewardBean: RewardBean?) {
        super.select(rewardBean)
        // Selecting the current bean again does nothing, and so does selecting null before
        // anything was chosen, since both values are then null.
        if (rewardBean == selectedBean){
            return
        }
        selectedBean?.selectedIcon?.set(R.drawable.icon_reward_unselected)
        rewardBean?.selectedIcon?.set(R.drawable.icon_reward_selected)
        selectedBean = rewardBean
        // For example, a bean with money 5 yields "5", while a null bean or null money yields an
        // empty string.
        money.set(selectedBean?.money?.toString() ?: "")
        // bottomVisible starts as GONE and nothing here sets it back, so it stays visible after
        // the first selection.
        bottomVisible.set(View.VISIBLE)
    }

    override fun pay() {
        super.pay()
        activity?.getNetData(object: HttpManager.HttpResult<CommonResponse>{
            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                response?.body()?.message?.let {
                    ToastUtil.show(it)
                    // The refresh runs only when the reply carries a message.
                    activity.refresh()
                }
            }

            override fun failed(call: Call<CommonResponse>?, t: Throwable?) {
                super.failed(call, t)
            }
        }, HttpManager.service(PictureService::class.java).requestPay(selectedBean?.id))
    }
}
