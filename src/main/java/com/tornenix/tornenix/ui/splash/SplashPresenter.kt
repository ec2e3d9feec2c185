/*
 * Runs the splash sequence. onCreate switches the window to full screen, waits 2000 ms on a
 * Handler, then starts a SplashTask job. The job reads UserSession.shouldShowGuide() in
 * doInBackground. In onPostExecute it opens either the guide or the main screen and finishes the
 * splash activity. The job holds the activity only through a WeakReference, so if the activity is
 * gone by then, no screen is opened and nothing is finished.
 */
package com.tornenix.tornenix.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.task.AsyncJob
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.ui.guide.GuideActivity
import com.tornenix.tornenix.ui.main.MainActivity
import java.lang.ref.WeakReference

class SplashPresenter(private val activity: SplashActivity?) : ExitHelper() {

    override fun onCreate() {
        hideSystemUi()
        handler = Handler()
        handler?.postDelayed({ startLoadTask() }, 2000L)
    }

    private fun hideSystemUi() {
        // On API 19 and above, IMMERSIVE_STICKY is added, so the navigation bar hides again after
        // a swipe briefly shows it. Older versions only hide the navigation bar.
        if (Build.VERSION.SDK_INT >= 19) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun startLoadTask() {
        SplashTask(activity).execute()
    }

    private class SplashTask(activity: Activity?) : AsyncJob<Any, Unit, Any?>() {

        private val activityRef = WeakReference(activity)

        override fun doInBackground(vararg params: Any?): Any? {
            return checkLoggedIn()
        }

        override fun onPostExecute(result: Any?) {
            // The cast expects the Boolean from shouldShowGuide(). A true value leads to openGuide
            // and false leads to openMain.
            val loggedIn = result as Boolean
            navigateAfterCheck(loggedIn)
        }

        protected fun checkLoggedIn(vararg params: Int?): Boolean {
            return UserSession.shouldShowGuide()
        }

        protected fun navigateAfterCheck(loggedIn: Boolean) {
            if (loggedIn) {
                openGuide()
            } else {
                openMain()
            }
        }

        private fun openGuide() {
            val activity = activityRef.get()
            if (activity != null) {
                activity.startActivity(Intent(activity, GuideActivity::class.java))
                activity.finish()
            }
        }

        private fun openMain() {
            val activity = activityRef.get()
            if (activity != null) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }

    }
}
