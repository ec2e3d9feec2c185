/*
 * Weekly summary bean whose picNum and summary fill localized resource patterns through the
 * application context, falling back to an empty pattern if the string lookup returns null.
 */
package com.tornenix.tornenix.bean

import android.content.Context
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.tornenix.android.R

data class LastWeek (

        val totalPic: Int = 0,
        val face : String = "",
        val totalLike: Int = 0,
        val nickname : String = "",
        val id : String? = null
){
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    val lastWeekBg : String = "https://cdn.example/app/00-app/bg_last_week.png"

    fun picNum(): String {

        val context = FastApplication.instance() as Context
        return String.format(BitmapHelper.getString(context, R.string.main_pic_num) ?: "", totalPic)
    }

    fun summary(): String {

        val context = FastApplication.instance() as Context
        return String.format(BitmapHelper.getString(context, R.string.main_last_week_summary) ?: "", nickname, totalLike)
    }
}
