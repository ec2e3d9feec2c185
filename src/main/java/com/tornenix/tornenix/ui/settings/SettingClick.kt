/*
 * Callback contract for each settings action, including the two-step logout confirmation.
 */
package com.tornenix.tornenix.ui.settings

interface SettingClick {

    fun accountAndSecurity()

    fun userAgreement()

    fun privacyAgreement()

    fun cleanCache()

    fun about()

    fun logout()

    fun doLogout()

    fun cancelLogout()
}
