package com.tornenix.tornenix

import android.os.AsyncTask
import android.os.Looper
import com.igexin.sdk.PushManager
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.user.UserSession
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.AppServer
import java.util.concurrent.CountDownLatch

/**
 * Base of the app's tests: the stand-in server runs on a free loopback port (one per test JVM)
 * and the app (started by Robolectric from the manifest) is pointed at it through the
 * "tornenix.server" property. Each test starts once the app's start-up jobs are done, logged out;
 * with [seed] it runs on a fresh seeded server of its own ([seeded]) instead. Static state (the
 * HttpManager object, the push stand-in, AsyncTask's executor) outlives a test, so a test ends only
 * once the jobs and HTTP calls it started are done and their results handled.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest(private val seed: Boolean = false) {

    companion object {
        lateinit var server: AppServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server for all test classes of a JVM; port 0 picks a free port.
            if (!::server.isInitialized) server = AppServer.start(0)
            // Set before Robolectric creates the application, which reads it at start-up.
            System.setProperty("tornenix.server", server.baseUrl())
        }
    }

    lateinit var seeded: AppServer

    @Before
    fun startLoggedOut() {
        settle()    // the app's start-up jobs (AppInitTask, RefreshTokenTask)
        // Cleared only after settle, so no start-up job stores a login afterwards.
        UserSession.clear()
        // as in a new process: push off, no alias (the push stand-in is a static instance)
        PushManager::class.java.field("pushOn").set(PushManager.getInstance(), false)
        PushManager::class.java.field("alias").set(PushManager.getInstance(), null)
        if (seed) seeded = AppServer.startWithSeed(0)
        // HttpManager is static and a seeded test points it elsewhere, so the base URL is reset
        // for every test.
        HttpManager.setBaseUrl((if (seed) seeded else server).baseUrl())
        // Rebuilt so that the new base URL takes effect.
        HttpManager.createRetrofit()
    }

    @After
    fun finishWork() {
        settle()
        if (seed) seeded.stop()
    }

    private fun Class<*>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }

    /**
     * Runs the main looper until the background jobs started so far (execute() runs them one
     * after another) and the HTTP calls in flight are done and their results handled.
     */
    fun settle() {
        // A marker queued on the serial executor runs only after every job queued before it.
        val jobs = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { jobs.countDown() }
        // Null until Retrofit is first built; in that case no calls are counted.
        val calls = ((HttpManager::class.java.field("retrofit").get(null) as Retrofit?)?.callFactory() as OkHttpClient?)?.dispatcher()
        waitFor {
            // All three must hold at once: a finished call may post work to the looper, and that
            // work may start another job.
            jobs.count == 0L && (calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0) &&
                    shadowOf(Looper.getMainLooper()).isIdle
        }
    }

    /**
     * Runs the main looper (posted results of background jobs and HTTP calls) until [done] holds;
     * fails after [timeoutMs].
     */
    /** Lays [view] out on a 720 x 4000 px screen, so a list binds the rows it shows. */
    fun layOut(view: android.view.View) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 4000)
    }

    /**
     * Taps [view] as a user would: a touch at its centre, dispatched to its window, which reaches
     * it only if it lies on the screen, is not 0 px and nothing in front of it takes the touch.
     */
    fun tap(view: android.view.View) {
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The centre in window coordinates, e.g. a 100x40 view at (20, 300) is tapped at (70,
        // 320).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("${view.width}x${view.height} at (${at[0]}, ${at[1]}) is off the ${root.width}x${root.height} window",
                view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height && x >= 0 && y >= 0)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs the click handling posted by the UP event.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        // The condition is checked after each looper pass, so work posted by jobs is seen as soon
        // as it runs.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Logs [phone] in through the server's SMS-code endpoints (loginCode, the code the server
     * "sent", phoneCodeLogin) and saves the session as the app does after a login. [on] is the
     * server the app talks to now.
     */
    fun login(phone: String = "13900000001", on: AppServer = server): LoginInfo {
        // The phone and the code are each sent as MD5 of the value plus this salt.
        val salt = ":#site.example#codeLogin#"
        val users = HttpManager.createService(UserService::class.java)
        assertTrue(users.loginCode(phone, MD5.encrypt32byte(phone + salt)).execute().body()!!.success())
        // The server records the code it would have sent by SMS; the test reads it back from
        // there.
        val code = on.lastSmsCode(phone)
        val answer = users.phoneCodeLogin(phone, MD5.encrypt32byte(code + salt)).execute().body()!!
        UserSession.save(answer.data!!, answer.userInfo)
        return answer.data!!
    }
}
