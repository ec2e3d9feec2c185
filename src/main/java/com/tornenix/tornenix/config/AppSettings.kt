/*
 * Keeps a weak reference to the activity last reported started, through a lifecycle listener that
 * is registered when the object is first used. That reference is read only after a response
 * reports an invalid session. Response handling is posted to the main looper, so the dialog and
 * the session changes run on the UI thread.
 */
package com.tornenix.tornenix.config

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleDispatcher
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleListener
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import retrofit2.Call
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * The global HTTP callback: an HTTP 401 or 103 means the session is no longer valid. A logged-in
 * user is told so on the screen in front and logged out; anyone else is sent to the login screen.
 */
object AppSettings : HttpManager.HttpCallback<Any> {

    /**
     * Weak so that a closed activity can still be collected; it may hold null or a finishing
     * activity, and onSessionInvalid filters both out.
     */
    private var front: WeakReference<Activity>? = null

    init {
        ActivityLifecycleDispatcher.addListener(object : ActivityLifecycleListener.EmptyActivityLifecycleListener() {
            // dispatched on resume
            override fun onActivityStarted(activity: Activity?) {
                front = WeakReference(activity)
            }
        })
    }

    /**
     * Lets Java callers reach the single object as AppSettings.getInstance().
     */
    @JvmStatic
    fun getInstance(): AppSettings = this

    override fun onSuccess(call: Call<Any>?, response: Response<Any>?) {
        val code = response?.raw()?.code()
        // Compared against the raw HTTP status; a null response gives a null code and returns
        // here.
        if (code != 401 && code != 103) return
        Handler(Looper.getMainLooper()).post { onSessionInvalid() }
    }

    private fun onSessionInvalid() {
        val activity = front?.get()?.takeUnless { it.isFinishing }
        // Clearing runs as soon as show() returns, not when the dialog is answered, so the session
        // is already empty when OK opens the login screen; with no usable activity the session is
        // cleared without a dialog.
        if (UserSession.isLoggedIn()) {
            activity?.let { showLogoutDialog(it) }
            UserSession.clear()
        } else {
            // activity is null when no unfinished screen is known, and it is passed on as is.
            UserSession.login(activity)
        }
    }

    private fun showLogoutDialog(activity: Activity) {
        AlertDialog.Builder(activity)
                .setTitle(R.string.login_logout_title)
                .setMessage(R.string.login_logout_content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.cancel()
                    UserSession.login(activity)
                }.create().show()
    }
}
