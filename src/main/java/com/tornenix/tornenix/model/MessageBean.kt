/*
 * A list item for a message row. Its display helpers switch on the position inherited from
 * BaseItem, so the row at position 0 is drawn differently from every later row.
 */
package com.tornenix.tornenix.model

import android.view.View
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.helper.TimeHelper
import com.talrelin.fastkotlin.list.BaseItem
import com.tornenix.android.R

data class MessageBean(

    var title: String? = "",
    var content: String? = "",
    var createdAt: String? = "",
    var id: String? = "",
    var nickname: String? = "",
    var face: String? = "",

    var newSystemMsgCount: Int? = 0

) : BaseItem() {

    /**
     * Only position 0 gets a top margin of 20; all later rows get 0.
     */
    fun marginTop(): Int {
        return if (position != 0) 0 else 20
    }

    fun workName(): String {

        return "《$title》"
    }

    /**
     * The work name is hidden on the first row and shown on all others.
     */
    fun workVisible(): Int {

        return if(position == 0) View.GONE else View.VISIBLE
    }

    /**
     * Row 0 shows its own content, while every other row shows a fixed string resource instead.
     */
    fun contentDesc() : String?{
        return if(position == 0) content else
            BitmapHelper.getString(
                FastApplication.application,
        R.string.msg_give_like_first)
    }

    /**
     * This formats createdAt as yyyy-MM-dd HH:mm and falls back to an empty string.
     */
    fun createAt(): String {
        return TimeHelper.format(createdAt, "yyyy-MM-dd HH:mm") ?: ""
    }
}
