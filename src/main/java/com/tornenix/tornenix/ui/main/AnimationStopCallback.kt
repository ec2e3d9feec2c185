/*
 * When audio playback ends, stops the given frame animation, if there is one, and shows its first
 * frame again.
 */
package com.tornenix.tornenix.ui.main

import android.graphics.drawable.AnimationDrawable
import com.talrelin.fastkotlin.utils.AudioPlayer

class AnimationStopCallback(private val drawable: AnimationDrawable?) : AudioPlayer.Callback {

    override fun onPlayEnd() {
        drawable?.apply {
            stop()
            selectDrawable(0)
        }
    }
}
