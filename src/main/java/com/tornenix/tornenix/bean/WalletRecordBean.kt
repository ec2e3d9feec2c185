/*
 * Holds one wallet transaction row and maps its numeric type code to a sign, label, hint text,
 * icon and colour for binding. Types 1, 3 and 4 get a plus sign and the first colour, and all
 * other types get a minus sign and the second. The top margin depends on the inherited position in
 * the list.
 */
package com.tornenix.tornenix.bean

import android.graphics.Color

import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.helper.TimeHelper
import com.talrelin.fastkotlin.list.BaseItem
import com.tornenix.android.R

data class WalletRecordBean(
        private val createdAt: String?, val money: String,
        val state: Int, val type: Int,
        val accountType: Int, val account: String, val works: String?) : BaseItem() {

    /**
     * The row at position 0 gets 21; every later row gets 10.
     */
    fun marginTop() = if (position != 0) 10 else 21

    fun createAt() = TimeHelper.format(createdAt, "yyyy.MM.dd HH:mm")

    /**
     * Uses the same type grouping as textColor; type 2 with money "50" gives "-50".
     */
    fun moneyStr(): String? = when(type) {
        1, 4, 3 -> "+$money"
        else -> "-$money"
    }

    /**
     * Returns a string resource id, not text, and unknown codes fall back to wallet_send_unknown.
     */
    fun type(): Int? = when (type) {
        1 -> R.string.wallet_rechange
        2 -> R.string.wallet_withdral
        3 -> R.string.wallet_redPacket
        4 -> R.string.wallet_reward
        5 -> R.string.wallet_send_redPacket
        else -> R.string.wallet_send_unknown
    }

    /**
     * Types 2 to 4 fill a template: type 2 with account, and types 3 and 4 with works, or an empty
     * string when works is null. The let skips formatting when the lookup returns null.
     */
    fun hint() = when (type) {
        1 -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_rechange_alipay)
        2 -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_withdrawal_alipay)?.let { String.format(it, account) }
        3 -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_red_packet)?.let { String.format(it, works ?: "") }
        4 -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_reward_label)?.let { String.format(it,works ?: "") }
        5 -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_send_red_packet)
        else -> BitmapHelper.getString(FastApplication.instance(), R.string.wallet_send_unknown)
    }

    /**
     * Types 3 and 4 share the red-packet icon; type 5 and any unknown code share the reward icon.
     */
    fun iconResId() = when (type) {
        1 -> R.drawable.icon_record_rechange
        2 -> R.drawable.icon_record_withdrawal
        3, 4 -> R.drawable.icon_record_red_packet
        else -> R.drawable.icon_record_reward
    }

    /**
     * Both colours are parsed again on each call.
     */
    fun textColor() = when (type) {
        1, 4, 3 -> Color.parseColor("#f45858")
        else -> Color.parseColor("#333333")
    }
}
