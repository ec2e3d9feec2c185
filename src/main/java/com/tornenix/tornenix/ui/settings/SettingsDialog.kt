/*
 * A settings dialog titled with the settings string. It implements every SettingsCallback method
 * by forwarding to the optional outer callback, so a null callback turns each one into a no-op.
 * SettingsViewModel overrides all of them and calls super first to keep the forwarding before its
 * own work.
 */
package com.tornenix.tornenix.ui.settings

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

open class SettingsDialog(activity: Activity?, private val callback: SettingsCallback?) :
    BaseDialog(activity, R.string.settings),
    SettingsCallback {

    override fun onSecurityClick() {
        callback?.onSecurityClick()
    }

    override fun onUserAgreementClick() {
        callback?.onUserAgreementClick()
    }

    override fun onUserHelpClick() {
        callback?.onUserHelpClick()
    }

    override fun onPrivacyClick() {
        callback?.onPrivacyClick()
    }

    override fun onCheckLogin() {
        callback?.onCheckLogin()
    }

    override fun onCleanCacheClick() {
        callback?.onCleanCacheClick()
    }

    override fun onLogoutClick() {
        callback?.onLogoutClick()
    }

    override fun onHideLogout() {
        callback?.onHideLogout()
    }

    override fun onAboutClick() {
        callback?.onAboutClick()
    }
}
