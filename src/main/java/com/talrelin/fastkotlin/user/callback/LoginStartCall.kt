/*
 * Callback contract that receives an activity after it is created and the activity results
 * forwarded to it.
 */
package com.talrelin.fastkotlin.user.callback

import android.app.Activity
import android.content.Intent

interface LoginStartCall {

    fun afterCreate(activity: Activity)
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
