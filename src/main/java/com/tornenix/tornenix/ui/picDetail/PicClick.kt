/*
 * Declares the callbacks that a picture detail screen raises for its back, more, share and like
 * actions.
 */
package com.tornenix.tornenix.ui.picDetail

import android.view.View
import com.tornenix.tornenix.bean.Picture

interface PicClick {
    fun back()
    fun more(picture: Picture?)
    fun share(picture: Picture?)
    fun like(view: View?, picture: Picture?)
}
