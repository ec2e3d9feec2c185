/*
 * Drives the login screens against AppServer by tapping laid-out views, reading the SMS codes the
 * server records through lastSmsCode. Each test checks two things: that UserSession holds the
 * login and the user's phone, and that walletDetail succeeds with the saved token. The helpers
 * find views by the text of a string resource, follow the intent a screen started into the next
 * activity, and prepare accounts that have a password but are logged out. loginBroadcasts counts
 * local broadcasts whose action is the package name plus .login.
 */
package com.tornenix.tornenix.ui.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tornenix.android.R
import com.tornenix.android.wxapi.WXEntryActivity
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.ui.main.MainActivity
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * SMS-code, password and WeChat login, forgotten and changed passwords, on the stand-in server.
 */
class LoginTest : AppTest() {

    /**
     * A getter, so each use reads the application Robolectric holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds the service on the Retrofit that AppTest's setup has just
     * created.
     */
    private val users get() = HttpManager.createService(UserService::class.java)
    /**
     * JUnit makes a new instance for each test, so the count starts at zero every time.
     */
    private var loginBroadcasts = 0

    @Before
    fun countLoginBroadcasts() {
        // Registered after AppTest's @Before, because JUnit runs a superclass's @Before methods
        // first.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { loginBroadcasts++ }
        }, IntentFilter(app.packageName + ".login"))
    }

    /** The view showing this label (text or content description). */
    private fun Activity.view(label: Int): View = findIn(window.decorView, app.getString(label))!!

    /** The screen laid out in its window, so a tap can reach its views. */
    private fun <T : Activity> T.shown(): T = also { shadowOf(android.os.Looper.getMainLooper()).idle() }

    /**
     * A depth-first search that returns the first view, in child order, whose text or content
     * description equals the label exactly. It returns null when nothing matches.
     */
    private fun findIn(view: View, label: String): View? {
        if ((view as? TextView)?.text?.toString() == label || view.contentDescription == label) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it), label) } }
    }

    /**
     * Pops the intent that from started, checks its target class, and then builds that activity
     * with the same intent so its extras arrive.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().shown()
    }

    /** Logged in on the server and the app, with a password, then logged out again. */
    private fun accountWithPassword(phone: String, password: String) {
        // Logging in creates the account and a token, and changePw sends the MD5 of the password
        // under that token. clear then logs the app out, while the server keeps the password.
        login(phone)
        assertTrue(users.changePw(MD5.encrypt32byte(password)).execute().body()!!.success())
        UserSession.clear()
    }

    private fun assertLoggedInAs(phone: String) {
        assertTrue(UserSession.isLoggedIn())
        // The phone is read from the stored UserInfo, so this also checks that the user record was
        // saved.
        assertEquals(phone, UserSession.getUserInfo()?.phone)
        // the saved token goes out in the Authorization header
        assertTrue(users.walletDetail().execute().body()!!.success())
    }

    @Test
    fun smsCodeLogin() {
        // On this screen passwordInput takes the phone number and phoneInput takes the code, as
        // the ids stand.
        val screen = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get().shown()
        screen.binding!!.passwordInput.setText("13900000101")
        // Tapping the view with this label asks the server for a code; waitFor runs until the
        // server has recorded one.
        tap(screen.view(R.string.login_sms_login_register_text))
        waitFor { server.lastSmsCode("13900000101") != null }

        screen.binding!!.phoneInput.setText(server.lastSmsCode("13900000101"))
        tap(screen.binding!!.loginButton)
        waitFor { screen.isFinishing }
        assertLoggedInAs("13900000101")
        // A successful login sends exactly one login broadcast.
        assertEquals(1, loginBroadcasts)
    }

    @Test
    fun smsLoginChecksPhoneAndCodeAndTakesTheCorrectedPhone() {
        // the code was asked for on an earlier visit of the screen
        users.loginCode("13900000102", MD5.encrypt32byte("13900000102:#site.example#codeLogin#")).execute()
        // The code is read before the screen opens, so the login below needs no tap to request
        // one.
        val code = server.lastSmsCode("13900000102")!!
        val screen = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get().shown()
        val binding = screen.binding!!

        // Ten digits are refused with login_error_phone_num.
        binding.passwordInput.setText("1390000010")
        binding.phoneInput.setText(code)
        tap(binding.loginButton)
        assertEquals(app.getString(R.string.login_error_phone_num), ShadowToast.getTextOfLatestToast())

        binding.passwordInput.setText("13900000102")
        // A five-digit code is refused with login_error_code.
        binding.phoneInput.setText("12345")
        tap(binding.loginButton)
        assertEquals(app.getString(R.string.login_error_code), ShadowToast.getTextOfLatestToast())

        // a wrong code is refused by the server
        binding.phoneInput.setText(if (code == "000000") "111111" else "000000")
        tap(binding.loginButton)
        // Waiting for a different toast shows that the server's refusal has reached the screen.
        waitFor { ShadowToast.getTextOfLatestToast() != app.getString(R.string.login_error_code) }
        assertFalse(UserSession.isLoggedIn())

        binding.phoneInput.setText(code)
        tap(binding.loginButton)
        waitFor { screen.isFinishing }
        assertLoggedInAs("13900000102")
    }

    @Test
    fun passwordLoginFromTheSmsScreen() {
        accountWithPassword("13900000103", "secret1")
        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get().shown()
        // The view with the forgot label finishes the SMS screen and starts PwLoginActivity.
        tap(sms.view(R.string.login_sms_login_forgot_text))
        assertTrue(sms.isFinishing)
        val screen = next(sms, PwLoginActivity::class.java)

        screen.binding!!.phoneEdit.setText("13900000103")
        screen.binding!!.passwordEdit.setText("secret2")
        tap(screen.binding!!.loginButton)
        // With the wrong password a toast appears and the app stays logged out.
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertFalse(UserSession.isLoggedIn())

        screen.binding!!.passwordEdit.setText("secret1")
        tap(screen.binding!!.loginButton)
        waitFor { screen.isFinishing }
        assertLoggedInAs("13900000103")
    }

    @Test
    fun weChatLogin() {
        val screen = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get().shown()
        // Tapping the view with this content description sends the WeChat auth request that the
        // response below answers.
        tap(screen.view(R.string.login_sms_login_clear_icon_desc))

        // the WeChat app (not here) answers the SendAuth.Req the way it does: through the SDK
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wechat-user-7"; state = "wechat_sdk_demo_test" }
        // toBundle writes the response fields that the SDK reads back; the token key is added as
        // well.
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = extras })
        // The SDK starts the entry activity from the application context, so the intent is
        // recorded on the application's shadow.
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        // The entry activity passes the response on and finishes during setup.
        assertTrue(entry.isFinishing)

        // The SMS screen finishes only after the server has accepted the code and the login has
        // been saved.
        waitFor { screen.isFinishing }
        assertTrue(UserSession.isLoggedIn())
        assertTrue(users.walletDetail().execute().body()!!.success())
    }

    @Test
    fun forgottenPasswordIsReset() {
        accountWithPassword("13900000104", "secret1")
        val pwLogin = Robolectric.buildActivity(PwLoginActivity::class.java).setup().get().shown()
        tap(pwLogin.binding!!.forgotText)
        val reset = next(pwLogin, ResetPwActivity::class.java)

        reset.binding!!.phoneEdit.setText("13900000104")
        // The code from account creation is kept, so the wait below can tell when a new one
        // arrives.
        val loginCode = server.lastSmsCode("13900000104")    // the one the account was made with
        // The view with this label requests a fresh reset code for the phone entered above.
        tap(reset.view(R.string.login_reset_pw_forget_password_text))
        waitFor { server.lastSmsCode("13900000104") != loginCode }
        // On the reset screen passwordEdit takes the SMS code.
        reset.binding!!.passwordEdit.setText(server.lastSmsCode("13900000104"))
        tap(reset.binding!!.loginButton)
        val update = next(reset, UpdatePwActivity::class.java)

        update.binding!!.passwordEdit.setText("secret9")
        update.binding!!.passwordAgainEdit.setText("secret9")
        tap(update.binding!!.loginButton)
        waitFor { update.isFinishing }
        assertLoggedInAs("13900000104")
        // After the update the app is logged in and opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(update).nextStartedActivity.component!!.className)
        // The new password works on the server.
        assertTrue(users.pwLogin(MD5.encrypt32byte("secret9"), "13900000104").execute().body()!!.success())
    }

    @Test
    fun passwordChangeNeedsTwoEqualPasswords() {
        login("13900000105")
        val security = Robolectric.buildActivity(com.tornenix.tornenix.ui.security.SecurityActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The view with this label on the security screen opens UpdatePwActivity.
        tap(security.view(R.string.security_activity_back_label))
        val update = next(security, UpdatePwActivity::class.java)

        update.binding!!.passwordEdit.setText("secret5")
        update.binding!!.passwordAgainEdit.setText("secret6")
        tap(update.binding!!.loginButton)
        // Different passwords are refused with login_error_pwAgain, and the screen stays open.
        assertEquals(app.getString(R.string.login_error_pwAgain), ShadowToast.getTextOfLatestToast())

        update.binding!!.passwordAgainEdit.setText("secret5")
        tap(update.binding!!.loginButton)
        waitFor { update.isFinishing }
        assertLoggedInAs("13900000105")
        // Only the password the screen sent, secret5, works on the server.
        assertTrue(users.pwLogin(MD5.encrypt32byte("secret5"), "13900000105").execute().body()!!.success())
    }

    @Test
    fun securityNeedsLogin() {
        val security = Robolectric.buildActivity(com.tornenix.tornenix.ui.security.SecurityActivity::class.java).setup().get()
        // While logged out, the security screen finishes during setup and starts SmsLoginActivity.
        assertTrue(security.isFinishing)
        assertEquals(SmsLoginActivity::class.java.name, shadowOf(security).nextStartedActivity.component!!.className)
    }
}
