/*
 * Double-press exit: the first exit call shows a toast and opens a 2000 ms window, and a second
 * call inside it finishes the activity. The handler is created on first use, and onDestroy clears
 * its pending tasks.
 */
package com.talrelin.fastkotlin.list

import android.os.Handler
import com.talrelin.fastkotlin.utils.ToastUtil

open class ExitHelper {

    private var exiting: Boolean = false
    var handler: Handler? = null
    private val delayMillis: Long = 2000

    private val exitTask = object : Runnable {
        override fun run() {
            exiting = false
        }
    }

    /**
     * When the window is open the activity is finished; otherwise the toast shows and exitTask is
     * posted to close the window.
     */
    fun exit(baseActivity: BaseActivity<*>?, messageId: Int) {
        if (exiting) {
            baseActivity?.finish()
        } else {
            exiting = true
            ToastUtil.show(messageId)
            if (null == handler) {
                // Handler() binds to the calling thread's Looper, so the first exit must come from
                // a Looper thread.
                handler = Handler()
            }
            handler!!.postDelayed(exitTask, delayMillis)
        }
    }

    open fun onCreate() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    /**
     * Removing all callbacks stops a pending exitTask from running after destruction.
     */
    open fun onDestroy() {
        if (null != handler) {
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
    }
}
