/*
 * Converts dp to px at system density, rounded: 3 dp at 1.5 gives 5.
 */
package com.talrelin.fastkotlin.utils

import android.content.res.Resources

object SizeUtil {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
