package com.talrelin.fastkotlin.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrelin.fastkotlin.user.callback.ActivityCallbackRegistry

/**
 * Weibo share trampoline: hands itself to the registered IntentHandler (WeiboShareTarget), which
 * sends the share; the Weibo app's answer comes back as a new intent, then the page closes.
 */
class WBShareActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler gets this activity to start the share from.
        ActivityCallbackRegistry.intentHandler?.attach(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The page closes after every answer, whatever its result.
        ActivityCallbackRegistry.intentHandler?.handleIntent(intent)
        finish()
    }
}
