/*
 * Carries share content (title, content, link) plus optional icon sources, and loadIcon builds a
 * fallback icon from a drawable resource. It converts the drawable with BitmapHelper and caches
 * the result in the companion, so every instance shares it.
 */
package com.talrelin.fastkotlin.user

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build

import com.talrelin.fastkotlin.utils.BitmapHelper

data class ShareInfo(val title: String?, val content: String?, val link: String?){
    var iconUrl: String? = null //iconUrl用于判断分享出去的图标
    var cachedIcon: Bitmap? = null

    var thumbUrl: String? = null

    //若无cachedIcon || iconUrl ，获取默认的bitmap
    var resId : Int? = null
    companion object {
        var defaultBitmapId: Int? = null
        var defaultBitmap: Bitmap? = null
    }

    fun loadIcon(activity: Activity?): Bitmap? {
        // The instance resId wins, and defaultBitmapId is the fallback; with neither id, or a null
        // activity, the result is null.
        val id = resId ?: defaultBitmapId
        return if(id != null && activity != null){
            // Once cached, this bitmap is returned for any later id on any instance.
            if(defaultBitmap != null){
                defaultBitmap
            }else{
                val drawable = if(Build.VERSION.SDK_INT >= 21){
                    activity.resources.getDrawable(id, null)
                }else{
                    activity.resources.getDrawable(id)
                }
                defaultBitmap = BitmapHelper.compress(BitmapHelper.drawableToBitmap(drawable))
                defaultBitmap
            }
        } else null
    }
}
