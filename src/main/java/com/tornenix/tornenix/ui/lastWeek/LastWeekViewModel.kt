/*
 * Helper for the last-week screen: it keeps the picture count text, downloads a clicked picture
 * and opens a share dialog for the week. setShareInfo must run before onShare so the share carries
 * the week id and icon. onDestroy releases the dialog.
 */
package com.tornenix.tornenix.ui.lastWeek

import android.app.Activity
import android.databinding.ObservableField
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.user.ShareInfo
import com.tornenix.android.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.files.downloadFile
import com.tornenix.tornenix.ui.common.ShareDialog

class LastWeekViewModel(private val activity: Activity, listener: LastWeekListener? = null)
    : LastWeekBaseViewModel(activity, listener) {

  private val picNumText:ObservableField<String> = ObservableField()
  private var shareImage:String? = null
  private var workId:String? = null
  private var shareDialog:ShareDialog? = null

  fun getPicNumText():ObservableField<String> {
    return picNumText
  }

  fun setShareInfo(workId:String?, shareImage:String?) {
    this.workId = workId
    this.shareImage = shareImage
  }

  override fun onPictureClick(picture: Picture?) {
    super.onPictureClick(picture)

    // A picture with no full URL is still forwarded to the listener but is not downloaded.
    val url = ShareUtils.toFullUrl(picture?.url) ?: return
    downloadFile(url)
  }

  fun setPicNum(picNum: Int?) {

    // A missing string resource falls back to an empty format, which gives an empty text.
    picNumText.set(String.format(
        BitmapHelper.getString(FastApplication.getInstance(), R.string.main_pic_num) ?: "",
        picNum?.toString()))
  }

  override fun onShare() {
    super.onShare()

    // workId and shareImage come from setShareInfo, which LastWeekActivity calls after the first
    // page loads.
    val info = ShareInfo(
        BitmapHelper.getString(activity, R.string.share_title),
        BitmapHelper.getString(activity, R.string.share_desc),
        "https://www.gallery.example/mobile/workgather.html?id=$workId"
    )
    info.iconUrl = shareImage

    shareDialog = ShareDialog(activity)
    shareDialog?.show(info)
  }

  override fun onDestroy() {
    super.onDestroy()
    shareDialog?.release()
  }
}
