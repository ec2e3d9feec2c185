package com.talrelin.fastkotlin.utils

import android.os.Handler
import android.os.Looper
import android.support.annotation.StringRes
import android.widget.Toast
import com.talrelin.fastkotlin.FastApplication

/**
 * Short toasts on the application context; calls from other threads are posted to the main one.
 */
object ToastUtil {

    fun show(msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(FastApplication.application, msg, Toast.LENGTH_SHORT).show()
        } else {
            // Reposted to the main looper, where the check above then passes.
            Handler(Looper.getMainLooper()).post { show(msg) }
        }
    }

    fun show(@StringRes id: Int) {
        show(FastApplication.application.getString(id))
    }
}
