/*
 * Holds one reward entry and turns its raw fields into display values for data binding: formatted
 * dates, a currency string, visibility flags and resource ids. Two fields drive most of the
 * choices. A rank of 4 selects the red-packet label, margin and backgrounds. A paid value of 1
 * selects the paid state, while null or any other value counts as unpaid.
 */
package com.tornenix.tornenix.bean

import android.databinding.ObservableInt
import android.view.View

import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.helper.TimeHelper
import com.talrelin.fastkotlin.list.BaseItem
import com.tornenix.android.R

data class RewardBean(val id: String?, val rank: Int, val money: String,
                      val createdAt: String, var paid: Int?,
                      val works: String?, val likeNum: String?,
                      val pictureId: String?, val paidAt: String?) : BaseItem() {

    var selectedIcon: ObservableInt? = null

    fun createdAt() = TimeHelper.format(createdAt, "yyyy.MM.dd")

    fun paidAt() = TimeHelper.format(paidAt, "yyyy年MM月dd日 HH:mm")

    fun money() = "￥$money"

    /**
     * 164 for rank 4, 87 for every other rank.
     */
    fun marginLeftOfCreateAt() = if (rank != 4) 87 else 164

    /**
     * Only paid values 1 and 2 map to text; null or any other value gives an empty string.
     */
    fun status() = when(paid) {
        1 -> BitmapHelper.getString(FastApplication.instance(), R.string.reward_paid)
        2 -> BitmapHelper.getString(FastApplication.instance(), R.string.reward_paid_fail)
        else -> ""
    }

    /**
     * Fills the template with works and likeNum in that order, and yields null when the string
     * lookup returns null.
     */
    fun rewardInfo() = BitmapHelper.getString(FastApplication.instance(), R.string.reward_info)?.let { String.format(it, works, likeNum) }

    fun requestPayVisible() = if (paid != 1) View.VISIBLE else View.GONE

    /**
     * Mirrors requestPayVisible, but uses INVISIBLE rather than GONE, so the pay info keeps its
     * space while hidden.
     */
    fun payInfoVisible() = if (paid != 1) View.INVISIBLE else View.VISIBLE

    fun showWorkInfo() = if (rank != 4) View.VISIBLE else View.GONE

    fun rewardTypeLabel() = if (rank != 4) R.string.reward_money_label else R.string.wallet_redPacket

    /**
     * Branches are tested in order, so rank 4 wins over paid: rank 2 with paid 1 gives
     * bg_work_reward_disabled, and rank 4 with paid null gives bg_red_packet.
     */
    fun background() = when {
        rank == 4 && paid == 1 -> R.drawable.bg_red_packet_disabled
        rank == 4 && paid != 1 -> R.drawable.bg_red_packet
        paid == 1 -> R.drawable.bg_work_reward_disabled
        else -> R.drawable.bg_work_reward
    }
}
