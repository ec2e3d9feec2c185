/*
 * Drives the splash screen: on creation it hides the navigation bar and goes fullscreen, then
 * starts InitTask. After two seconds it checks in the background whether this is a first use,
 * opening GuideActivity if so and MainActivity otherwise, then finishes the splash.
 */
package com.tornenix.tornenix.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowManager

import com.talrelin.fastkotlin.base.IBaseEvent
import com.talrelin.fastkotlin.task.BaseTask
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.task.InitTask
import com.tornenix.tornenix.ui.guide.GuideActivity
import com.tornenix.tornenix.ui.main.MainActivity

import java.lang.ref.WeakReference

class SplashVm(val activity: SplashActivity?) : IBaseEvent(){


    override fun afterCreate() {

        initStatusBar()
        handler = Handler()
        // The first-use check is posted before InitTask starts and is not tied to its completion.
        handler?.postDelayed({ checkLogin() }, 2000)
        InitTask().execute()
    }

    private fun initStatusBar(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            // Immersive sticky mode exists from API 19, so older devices only hide the navigation
            // bar.
            val uiOption: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            activity?.window?.decorView?.systemUiVisibility = uiOption
        } else {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun checkLogin(){

        CheckFirstUseTask(activity).execute()
    }

    private class CheckFirstUseTask(activity : Activity?) : BaseTask<Boolean>() {

        /**
         * Held weakly so the delayed task does not keep a closed splash alive; if it is gone, no
         * screen is opened.
         */
        private val weakReference : WeakReference<Activity?> = WeakReference(activity)

        override fun doInBackground(vararg params: Int?): Boolean = TorneNixUser.isFirstUser()

        override fun onPostExecute(result: Boolean) {
            if (result){
                guide()
            }
            else main()
        }

        private fun guide(){
            weakReference.get()?.run {
                startActivity(Intent(this, GuideActivity::class.java))
                finish()
            }
        }

        private fun main(){

            weakReference.get()?.run {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
