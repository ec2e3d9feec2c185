/*
 * Hands its own creation and any returned activity result to the listener held in
 * ActivityCallbackRegistry, then clears that listener and closes itself.
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.talrelin.fastkotlin.user.callback.ActivityCallbackRegistry

/**
 * 将 Activity 的创建与返回结果转交给已注册的监听器，处理完后关闭自身
 */
class LoginResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = ActivityCallbackRegistry.activityResultListener
        // Skipped silently when no listener is registered.
        listener?.attach(this)
        Log.e("===Share===", "onCreate ...")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val listener = ActivityCallbackRegistry.activityResultListener
        listener?.handleActivityResult(requestCode, resultCode, data)
        // Cleared after a single result so a later launch cannot reach a stale listener.
        ActivityCallbackRegistry.activityResultListener = null
        Log.e("===Share===", "begin finish ...")
        finish()
    }
}
