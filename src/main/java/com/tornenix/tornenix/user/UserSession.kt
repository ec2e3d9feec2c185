package com.tornenix.tornenix.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.model.UserInfo

/**
 * The signed-in user: LoginInfo and UserInfo kept as JSON in SharedPreferences, plus the guide's
 * first-run flag. Logged in means a LoginInfo is stored.
 */
object UserSession {

    private const val KEY_LOGIN = "login_info"
    private const val KEY_USER = "user_info"
    private const val KEY_GUIDE_SHOWN = "guide_shown"
    /**
     * The screen is started by class name, so it is not referenced as a type here.
     */
    private const val LOGIN_SCREEN = "com.tornenix.tornenix.ui.login.SmsLoginActivity"
    private val gson = Gson()

    /**
     * Looked up on every access; the object caches nothing.
     */
    private val prefs: SharedPreferences
        get() = FastApplication.application.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /**
     * Parsed again on each read, so a change to the returned object is not stored until save.
     */
    val loginInfo: LoginInfo?
        get() = prefs.getString(KEY_LOGIN, null)?.let { gson.fromJson(it, LoginInfo::class.java) }

    fun getUserInfo(): UserInfo? = prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, UserInfo::class.java) }

    fun isLoggedIn(): Boolean = loginInfo != null

    /**
     * Stores a new login (a null userInfo keeps the stored one) and sends its token from now on.
     */
    fun save(loginInfo: LoginInfo, userInfo: UserInfo?) {
        prefs.edit().putString(KEY_LOGIN, gson.toJson(loginInfo)).apply()
        saveUserInfo(userInfo)
        // Set after storing, so requests from now on carry the new token.
        HttpManager.addHeader("Authorization", loginInfo.accessToken)
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        userInfo ?: return
        prefs.edit().putString(KEY_USER, gson.toJson(userInfo)).apply()
    }

    /**
     * Logs out: the stored login and user go. The token header stays until the next login or
     * start, so the logout request sent right after (SettingsViewModel) still names the session.
     */
    fun clear() {
        prefs.edit().remove(KEY_LOGIN).remove(KEY_USER).apply()
    }

    /**
     * Returns true (and opens the login screen) when nobody is logged in.
     */
    fun checkLogin(activity: Activity?): Boolean {
        if (isLoggedIn()) return false
        login(activity)
        return true
    }

    fun login(activity: Activity?) {
        // A null activity opens nothing, yet checkLogin still returns true.
        activity?.startActivity(Intent().setClassName(activity, LOGIN_SCREEN))
    }

    /**
     * True only on the first call ever: the guide is shown once.
     */
    fun shouldShowGuide(): Boolean {
        // The flag is set before true is returned. A second call in the same run already reads
        // true and returns false, because apply() updates the in-memory value at once.
        if (prefs.getBoolean(KEY_GUIDE_SHOWN, false)) return false
        prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply()
        return true
    }
}
