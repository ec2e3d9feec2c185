/*
 * Process-wide slots that each hold one handler at a time; assigning a new handler replaces the
 * old one.
 */
package com.talrelin.fastkotlin.user.callback

object ActivityCallbackRegistry {

    var intentHandler: IntentHandler? = null
    var activityResultListener: ActivityResultListener? = null
}
