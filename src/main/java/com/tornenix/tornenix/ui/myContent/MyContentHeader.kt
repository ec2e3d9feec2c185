package com.tornenix.tornenix.ui.myContent

import android.app.Activity
import android.content.Intent
import com.tornenix.android.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.files.downloadFile
import com.tornenix.tornenix.ui.lastWeek.LastWeekBaseViewModel
import com.tornenix.tornenix.ui.lastWeek.LastWeekListener
import com.tornenix.tornenix.ui.share.ShareActivity
import java.io.Serializable

class MyContentHeader(private val activity: Activity, listener: LastWeekListener? = null)
    : LastWeekBaseViewModel(activity, listener, R.string.main_my_content) {

    override fun onPictureClick(picture: Picture?) {
        super.onPictureClick(picture)

        // The base handler has already run. A picture whose full url cannot be built is not
        // downloaded.
        val url = ShareUtils.toFullUrl(picture?.url) ?: return
        downloadFile(url)
    }

    override fun onPictureSave(picture: Picture?) {
        super.onPictureSave(picture)

        // The Serializable? casts select the Serializable overload of putExtra for nullable
        // values. A null picture puts null extras under every key.
        val intent = Intent(activity, ShareActivity::class.java).apply {
            putExtra("id", picture?.id as Serializable?)
            putExtra("height", picture?.height as Serializable?)
            putExtra("width", picture?.width as Serializable?)
            putExtra("url", ShareUtils.toFullUrl(picture?.url))
            putExtra("nickName", picture?.nickname)
        }

        activity.startActivity(intent)
    }
}
