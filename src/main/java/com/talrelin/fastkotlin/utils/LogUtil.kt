package com.talrelin.fastkotlin.utils

import android.util.Log

/**
 * Debug logging under one tag, or the caller's tag.
 */
object LogUtil {

    private const val TAG = "fastkotlin"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: Any?) {
        // On null, toString() gives "null", so a null message still logs.
        Log.d(tag, msg.toString())
    }
}
