/*
 * The actions the settings screen raises: opening sub-pages, checking login, logging out, hiding
 * logout and cleaning the cache.
 */
package com.tornenix.tornenix.ui.settings

interface SettingsCallback {

    fun onSecurityClick()

    fun onUserAgreementClick()

    fun onPrivacyClick()

    fun onUserHelpClick()

    fun onCheckLogin()

    /**
     * 退出登录
     */
    fun onLogoutClick()

    fun onHideLogout()

    fun onCleanCacheClick()

    fun onAboutClick()
}
