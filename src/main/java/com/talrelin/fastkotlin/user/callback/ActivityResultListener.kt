/*
 * Contract for objects that bind to an activity and then receive its request code, result code and
 * optional data intent.
 */
package com.talrelin.fastkotlin.user.callback

import android.app.Activity
import android.content.Intent

interface ActivityResultListener{
    fun attach(activity: Activity)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
