package com.tornenix.tornenix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Pstart`), not a test: it is left out of the test run.
 *
 * Robolectric is the host. The stand-in server (seeded) runs on loopback and the app's server
 * setting points at it; Robolectric creates the application class named in the manifest; the
 * manifest's launcher activity is launched, runs its splash, and the screen the app opens next is
 * shown. Its visible texts are printed and a screenshot is saved to target/start-screen.png.
 * Every run starts with empty app storage, so it is the first run and the app opens the guide.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private lateinit var server: AppServer

        /** Runs before Robolectric creates the application. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppServer.startWithSeed(0)
            // read by com.tornenix.tornenix.data.SERVER_HOST when the application starts
            System.setProperty("tornenix.server", server.baseUrl())
        }
    }

    @Test
    fun start() {
        println("Stand-in server at ${server.baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        println("Application: ${context.javaClass.name}")

        // The launcher activity from the manifest, started as a home screen would start it.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: throw IllegalStateException("the manifest names no launcher activity")
        var activity = launchActivity(launch)

        // Android starts the activities an activity asks for; under Robolectric this loop does it.
        while (true) {
            // The first activity gets 10 s for its splash and later ones 3 s. A screen that starts
            // nothing ends the chain.
            val next = waitForStart(activity, if (activity === firstActivity) 10_000 else 3_000) ?: break
            activity = launchActivity(next)
        }
        // Two seconds for server answers to reach the last screen before it is read.
        settle(2_000)

        println("Screen: ${activity.javaClass.name}")
        println("Visible texts:")
        val root = activity.window.decorView
        visibleTexts(root).ifEmpty { listOf("(none)") }.forEach { println("  $it") }
        val file = screenshot(root, File("target/start-screen.png"))
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    private var firstActivity: Activity? = null

    private fun launchActivity(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Remembered so that only the first screen gets the longer wait.
        if (firstActivity == null) firstActivity = activity
        println("Started ${cls.simpleName}")
        return activity
    }

    /** Runs the main looper (clock included) until the activity asks to start another one. */
    private fun waitForStart(activity: Activity, millis: Long): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 100 ms ahead, so delayed posts such as a splash
            // timer fire without waiting in real time.
            looper.idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Lets server answers and posted work arrive. */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun visibleTexts(view: View): List<String> {
        // Hidden or zero-size views are left out, together with their children.
        if (!view.isShown || view.width == 0 || view.height == 0) return emptyList()
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
            // Text that is only whitespace counts as none.
            return if (text.isEmpty()) emptyList() else listOf(text)
        }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }

    private fun screenshot(root: View, file: File): File {
        // At least 1x1, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/ if it is missing.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
