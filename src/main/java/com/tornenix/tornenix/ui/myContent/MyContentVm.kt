/*
 * Handles download and share actions for the user's own pictures. Each override first calls the
 * base event handler, then either saves the picture through downloadPic or opens ShareActivity
 * with the picture's fields as extras.
 */
package com.tornenix.tornenix.ui.myContent

import android.app.Activity
import android.content.Intent
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.ui.lastWeek.LastWeekClick
import com.tornenix.tornenix.ui.lastWeek.LastWeekEvent
import com.tornenix.tornenix.ui.share.ShareActivity
import com.tornenix.tornenix.utils.SSTools
import com.tornenix.tornenix.utils.downloadPic

class MyContentVm(val activity: Activity, analytics: LastWeekClick? = null) : LastWeekEvent(activity, analytics, R.string.main_my_content){

    override fun download(picture: Picture?) {
        super.download(picture)
        // When picUrl gives null, nothing is downloaded.
        SSTools.picUrl(picture?.url)?.also { downloadPic(it) }
    }

    override fun sharePic(picture: Picture?) {
        super.sharePic(picture)
        val itemR = Intent(activity, ShareActivity::class.java)
        itemR.putExtra("id", picture?.id)
        itemR.putExtra("height", picture?.height)
        itemR.putExtra("width", picture?.width)
        itemR.putExtra("url", SSTools.picUrl(picture?.url))
        itemR.putExtra("nickName", picture?.nickname)
        activity.startActivity(itemR)
    }
}
