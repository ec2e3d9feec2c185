package com.talrelin.fastkotlin.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one voice clip at a time. The callback hears the end of its clip, whether it played out,
 * failed or was stopped (also by a newer play).
 */
object AudioPlayer {

    interface Callback {
        fun onPlayEnd()
    }

    private var player: MediaPlayer? = null
    private var callback: Callback? = null

    fun play(context: Context?, uri: Uri, callback: Callback?) {
        // Ends any previous clip first, so its callback hears onPlayEnd before the new callback is
        // stored.
        stop()
        if (context == null) {
            callback?.onPlayEnd()
            return
        }
        this.callback = callback
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setDataSource(context, uri)
            mp.setOnPreparedListener { it.start() }
            // The identity check ignores events from a player that has already been replaced, so
            // they cannot stop the current clip.
            mp.setOnCompletionListener { if (player === it) stop() }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            mp.setOnErrorListener { p, _, _ -> if (player === p) stop(); true }
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stop()
        }
    }

    fun stop() {
        val mp = player
        // Cleared before the release and the callback, so a callback that starts a new play is not
        // undone.
        player = null
        if (mp != null) {
            try {
                // stop() throws when the player never got prepared or hit an error; the release
                // below still runs.
                mp.stop()
            } catch (e: IllegalStateException) {
            }
            mp.release()
        }
        val cb = callback
        callback = null
        cb?.onPlayEnd()
    }
}
