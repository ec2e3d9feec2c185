/*
 * Base for the security screen: it gives TopMenuEvent the account-security title and passes
 * changePw to an optional analytics callback, doing nothing when that callback is absent.
 */
package com.tornenix.tornenix.ui.security

import android.app.Activity

import com.tornenix.tornenix.R
import com.tornenix.tornenix.event.TopMenuEvent

open class SecurityEvent(activity: Activity?, private val analytics: SecurityClick? = null)
    : TopMenuEvent(activity, R.string.account_security), SecurityClick{

    override fun changePw() {
        analytics?.changePw()
    }
}
