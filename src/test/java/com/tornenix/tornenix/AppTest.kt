package com.tornenix.tornenix

import android.os.AsyncTask
import android.os.Looper
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.util.concurrent.ThreadPoolExecutor

/**
 * Base of the app's tests: the stand-in server runs on a free loopback port (one per test JVM)
 * and the app (started by Robolectric from the manifest) is pointed at it through the
 * "tornenix.server" property. Each test starts once the app's start-up jobs are done, logged out.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: AppServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) server = AppServer.start(0)
            System.setProperty("tornenix.server", server.baseUrl())
        }
    }

    @Before
    fun startLoggedOut() {
        // the app's start-up jobs (AppInitTask, RefreshTokenTask) finish first
        val jobs = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        waitFor { jobs.activeCount == 0 && jobs.queue.isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        UserSession.clear()
    }

    /**
     * Runs the main looper (posted results of background jobs and HTTP calls) until [done] holds;
     * fails after [timeoutMs].
     */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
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
        val salt = ":#site.example#codeLogin#"
        val users = HttpManager.createService(UserService::class.java)
        assertTrue(users.loginCode(phone, MD5.encrypt32byte(phone + salt)).execute().body()!!.success())
        val code = on.lastSmsCode(phone)
        val answer = users.phoneCodeLogin(phone, MD5.encrypt32byte(code + salt)).execute().body()!!
        UserSession.save(answer.data!!, answer.userInfo)
        return answer.data!!
    }
}
