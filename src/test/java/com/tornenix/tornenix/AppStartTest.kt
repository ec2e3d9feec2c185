/*
 * Runs the app's start-up and session paths against AppServer: a restart with a stored login, the
 * rules of UserSession, a token the server rejects, and a notification push. Each test begins
 * logged out, with the start-up jobs settled by AppTest, and waitFor drives the main looper until
 * background results arrive.
 */
package com.tornenix.tornenix

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleDispatcher
import com.tornenix.android.R
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.push.PushReceiverService
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class AppStartTest : AppTest() {

    /**
     * Compared with the class name of the intent that checkLogin and the invalid-session path
     * start.
     */
    private val loginScreen = "com.tornenix.tornenix.ui.login.SmsLoginActivity"

    /**
     * The cast holds because Robolectric creates the application class named in the manifest.
     */
    private val app: TornenixApplication = RuntimeEnvironment.getApplication() as TornenixApplication

    /**
     * Returns 200 only when the Authorization header carries a token that the server accepts.
     */
    private fun walletDetailStatus() =
            HttpManager.createService(UserService::class.java).walletDetail().execute().code()

    /** A restart with a stored login binds push and renews the session. */
    @Test
    fun startRenewsStoredLogin() {
        val first = login()
        // Rerunning onCreate starts the start-up jobs again, this time with a LoginInfo already
        // stored.
        app.onCreate()      // the start-up again, now with the login stored
        // A changed refresh token shows that the renewal has saved a new LoginInfo.
        waitFor { UserSession.loginInfo?.refreshToken != first.refreshToken }

        val renewed = UserSession.loginInfo!!
        assertNotEquals(first.accessToken, renewed.accessToken)
        // Push is bound to the stored user's uuid as its alias.
        assertEquals(UserSession.getUserInfo()?.uuid, PushManager.getInstance().alias)
        assertTrue(PushManager.getInstance().isPushTurnedOn)
        assertEquals(200, walletDetailStatus())
    }

    @Test
    fun sessionStoreRules() {
        // The first call returns true and stores the flag, so the second call returns false.
        assertTrue(UserSession.shouldShowGuide())
        assertFalse(UserSession.shouldShowGuide())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // While logged out, checkLogin returns true and starts the login screen by its class name.
        assertTrue(UserSession.checkLogin(activity))
        assertEquals(loginScreen, shadowOf(activity).nextStartedActivity.component?.className)

        login()
        assertFalse(UserSession.checkLogin(activity))
        // Once logged in, checkLogin starts nothing, so there is no next started activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(200, walletDetailStatus())

        // clear removes both records, and isLoggedIn looks only at the LoginInfo.
        UserSession.clear()
        assertFalse(UserSession.isLoggedIn())
        assertNull(UserSession.getUserInfo())
    }

    @Test
    fun invalidSessionLogsOutThenAsksForLogin() {
        val front = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLifecycleDispatcher.dispatchActivityStarted(front)      // as a resumed app screen does
        // Nothing for the user is stored because userInfo is null and the test started logged out.
        UserSession.save(LoginInfo("1", "stale", "stale"), null)        // a token the server never gave
        val walletDetail = { HttpManager.sendRequest(null, HttpManager.createService(UserService::class.java).walletDetail()) }

        // The first rejected call clears the session and shows the dialog titled
        // login_logout_title.
        walletDetail()
        waitFor { !UserSession.isLoggedIn() }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(app.getString(R.string.login_logout_title), dialog.title)

        // A second call, made now that the user is logged out, opens the login screen from the
        // front activity.
        walletDetail()
        waitFor { shadowOf(front).peekNextStartedActivity() != null }
        assertEquals(loginScreen, shadowOf(front).nextStartedActivity.component?.className)
    }

    /** Push types 1 and 3 are followed to the main screen in PushToMainScreenTest; this is type 2. */
    @Test
    fun notifyPushShowsANotificationUnlessItHasNoBody() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // One message has only a title and the other only a body; the notification comes from the
        // body-only message.
        for (json in listOf("""{"type":2,"data":"{\"title\":\"T\"}"}""", """{"type":2,"data":"{\"body\":\"B\"}"}""")) {
            val intent = Intent().putExtra(GTIntentService.EXTRA_MESSAGE, GTTransmitMessage(json.toByteArray()))
            Robolectric.buildIntentService(PushReceiverService::class.java, intent).create().handleIntent()
        }
        waitFor { notifications.allNotifications.size == 1 }

        val shown = shadowOf(notifications.allNotifications[0])
        assertEquals("B", shown.contentTitle)      // a missing title falls back to the body
        assertEquals("B", shown.contentText)
    }
}
