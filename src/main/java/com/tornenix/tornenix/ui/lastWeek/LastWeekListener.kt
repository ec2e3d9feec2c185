/*
 * Callbacks for picture clicks, picture saves and share requests.
 */
package com.tornenix.tornenix.ui.lastWeek

import com.tornenix.tornenix.bean.Picture

interface LastWeekListener {

  fun onPictureClick(picture: Picture?)

  fun onPictureSave(picture: Picture?)

  fun onShare()
}
