/*
 * Extends the Picture list response with rank, message count and last-week fields, each null until
 * assigned.
 */
package com.tornenix.tornenix.model

import com.tornenix.tornenix.bean.LastWeek
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.http.ResponseList

class PictureModel : ResponseList<Picture>() {
    var rank: Int? = null
    var msgCount: Int? = null
    var lastWeekDb: LastWeek? = null
}
