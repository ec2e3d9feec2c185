/*
 * Base dialog for the last-week screens that implements LastWeekListener. It is titled with
 * last_week_title unless another title resource is given.
 */
package com.tornenix.tornenix.ui.lastWeek

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.dialog.BaseDialog

/**
 * Forwards the list events to an optional listener.
 */
open class LastWeekBaseViewModel(
    activity: Activity,
    private val listener: LastWeekListener?,
    titleRes:Int = R.string.last_week_title
  ) : BaseDialog(activity, titleRes), LastWeekListener {

  /**
   * Subclasses that override these methods should call super so the listener still gets the event.
   */
  override fun onPictureClick(picture: Picture?) {

    listener?.onPictureClick(picture)
  }

  override fun onPictureSave(picture: Picture?) {

    listener?.onPictureSave(picture)
  }

  override fun onShare() {

    listener?.onShare()
  }

}
