/*
 * Implements every SettingClick action by forwarding it to the optional analytics callback, and
 * does nothing when that callback is null. TopMenuEvent receives the settings title. SettingsVm
 * overrides each action and calls super first, so the callback is notified before any navigation.
 */
package com.tornenix.tornenix.ui.settings

import android.app.Activity

import com.tornenix.tornenix.R
import com.tornenix.tornenix.event.TopMenuEvent

open class SettingsEvent(activity: Activity?, private val analytics: SettingClick?)
    : TopMenuEvent(activity, R.string.settings), SettingClick{

    override fun accountAndSecurity() {
        analytics?.accountAndSecurity()
    }

    override fun userAgreement() {
        analytics?.userAgreement()
    }

    override fun privacyAgreement() {
        analytics?.privacyAgreement()
    }

    override fun logout() {
        analytics?.logout()
    }

    override fun cleanCache() {
        analytics?.cleanCache()
    }

    override fun doLogout() {
        analytics?.doLogout()
    }

    override fun cancelLogout() {
        analytics?.cancelLogout()
    }

    override fun about() {
        analytics?.about()
    }
}
