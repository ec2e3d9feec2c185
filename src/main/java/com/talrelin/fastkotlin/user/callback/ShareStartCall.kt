/*
 * Callback contract that receives an activity after it is created, plus newly delivered intents,
 * which may be null.
 */
package com.talrelin.fastkotlin.user.callback

import android.app.Activity
import android.content.Intent

interface ShareStartCall {

    fun onNewIntent(intent: Intent?)
    fun afterCreate(activity: Activity)
}
