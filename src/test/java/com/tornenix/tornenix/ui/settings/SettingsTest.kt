/*
 * Drives the settings screen and the screens it starts: the user agreement web page, about, clear
 * cache and logout. Rows are found by their string-resource text or content description and
 * tapped; started activities are built from the settings screen's intents, and results are checked
 * through bindings, toasts, files, broadcasts and the session.
 */
package com.tornenix.tornenix.ui.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.android.R
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.ui.about.AboutUsActivity
import com.tornenix.tornenix.ui.webview.WebViewActivity
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The settings screen and what it opens: web pages, about, clean cache, logout.
 */
class SettingsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Finds the view whose text or content description equals the resource string; the !! fails if
     * no such view exists.
     */
    private fun Activity.view(label: Int): View = findIn(window.decorView, app.getString(label))!!


    /**
     * Each view is checked before its children, and the first match depth first is returned.
     */
    private fun findIn(view: View, label: String): View? {
        if ((view as? TextView)?.text?.toString() == label || view.contentDescription == label) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it), label) } }
    }

    /** The settings screen laid out in its window, so a tap can reach its views. */
    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .also { shadowOf(android.os.Looper.getMainLooper()).idle() }

    @Test
    fun userAgreementOpensAsAWebPage() {
        val settings = openSettings()
        tap(settings.view(R.string.setting_activity_label5))
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals("https://www.photo-app.example/mobile/userAgree.html", intent.getStringExtra("url"))

        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://www.photo-app.example/mobile/userAgree.html",
                shadowOf(page.binding!!.webView).lastLoadedUrl)
        // The web screen also shows the agree_user label.
        assertNotNull(page.view(R.string.agree_user))
        // not a web address: nothing to show
        val bad = Robolectric.buildActivity(WebViewActivity::class.java,
                Intent(app, WebViewActivity::class.java).putExtra("url", "file:///etc/hosts")).setup().get()
        // Anything other than a web address makes the screen finish as soon as it is created.
        assertTrue(bad.isFinishing)
    }

    @Test
    fun aboutShowsTheVersion() {
        val settings = openSettings()
        tap(settings.view(R.string.setting_activity_label1))
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The about screen shows the package's versionName prefixed with v.
        assertNotNull(findIn(about.window.decorView, "v" + app.packageManager.getPackageInfo(app.packageName, 0).versionName))
    }

    @Test
    fun cleanCacheAfterConfirming() {
        // 300 KiB is 307200 bytes; 307200 / 1048576 ≈ 0.293, shown as "0.29M".
        val cached = File(app.externalCacheDir, "picture.jpg").apply { writeBytes(ByteArray(300 * 1024)) }
        val settings = openSettings()
        // "0KB" is the size shown before the computation finishes, so the wait lasts until the
        // real size arrives.
        waitFor { (settings.helper as SettingsViewModel).cacheSize.get() != "0KB" }
        assertEquals("0.29M", (settings.helper as SettingsViewModel).cacheSize.get())

        tap(settings.view(R.string.setting_activity_label2))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = settings.binding!!.cleanCacheStub.root
        // The confirm button of the clean-cache dialog is the view labelled
        // view_hint_dialog_retry_label.
        tap(findIn(confirm, app.getString(R.string.view_hint_dialog_retry_label))!!)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cleanSuccess) }
        assertFalse(cached.exists())
        // Once the file is deleted, the size is recomputed and shown as "0.00M".
        assertEquals("0.00M", (settings.helper as SettingsViewModel).cacheSize.get())
    }

    @Test
    fun logoutClearsTheSession() {
        login("13900000201")
        var told = 0
        // Counts broadcasts on the package name plus ".login", so the logout can be checked to
        // send exactly one.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { told++ }
        }, IntentFilter(app.packageName + ".login"))
        val settings = openSettings()
        tap(settings.view(R.string.setting_activity_label3))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // cancelling keeps the login
        val popup = settings.binding!!.logoutStub.root
        // The view labelled setting_logout_right_icon_desc cancels: the popup hides and the
        // session stays.
        tap(findIn(popup, app.getString(R.string.setting_logout_right_icon_desc))!!)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, popup.visibility)
        assertTrue(UserSession.isLoggedIn())

        tap(settings.view(R.string.setting_activity_label3))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, popup.visibility)
        // The view labelled setting_logout_icon_desc confirms: the screen finishes and the session
        // is cleared before the looper runs.
        tap(findIn(popup, app.getString(R.string.setting_logout_icon_desc))!!)
        assertTrue(settings.isFinishing)
        assertFalse(UserSession.isLoggedIn())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The broadcast arrives only after idle() delivers it, and exactly once.
        assertEquals(1, told)
        // Logging out starts no other screen.
        assertNull(shadowOf(settings).nextStartedActivity)
        settle()    // the logout request names the session, so the server ends it
        // With the server's session ended, a call that needs a login is answered with 401.
        assertEquals(401, HttpManager.createService(UserService::class.java).walletDetail().execute().code())
    }

    @Test
    fun logoutRowAsksLoggedOutUsersToLogIn() {
        val settings = openSettings()
        // With nobody logged in, the logout row starts the SMS login screen.
        tap(settings.view(R.string.setting_activity_label3))
        assertEquals("com.tornenix.tornenix.ui.login.SmsLoginActivity",
                shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
