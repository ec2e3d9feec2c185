/*
 * A security dialog titled with the account security string. Each click handler only forwards to
 * the optional outer SecurityCallback and does nothing when that callback is null.
 */
package com.tornenix.tornenix.ui.security

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

open class SecurityDialog(activity: Activity?, private val callback: SecurityCallback?) :
    BaseDialog(activity, R.string.account_security),
    SecurityCallback {

    override fun onPasswordClick() {
        callback?.onPasswordClick()
    }

    override fun onWalletClick() {
        callback?.onWalletClick()
    }
}
