/*
 * Contract for objects that bind to an activity and then process an intent, which may be null.
 */
package com.talrelin.fastkotlin.user.callback

import android.app.Activity
import android.content.Intent

interface IntentHandler {
    fun attach(activity: Activity)
    fun handleIntent(intent: Intent?)
}
