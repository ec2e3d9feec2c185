/*
 * Downloads a url with Retrofit, optionally streams the body into a file while updating a
 * notification, and reports the result to a Retrofit Callback. Options are set by chained calls on
 * the task that create returns, and they are read when the response arrives. Retrofit's callbacks
 * run on the network thread, so the file is written off the main thread, and only the final
 * callback is posted to the main looper.
 */
package com.talrelin.fastkotlin.http

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.app.NotificationCompat
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.FileUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads one url into a file (by default base dir/download/<name from the url>), optionally
 * with a progress notification. The callback hears the end on the main thread, after the file
 * is written.
 */
class DownloadTask private constructor(private val url: String, private var callback: Callback<ResponseBody>?) {

    private interface Api {
        /**
         * Streaming leaves the body unbuffered, so a large file is read piece by piece from the
         * network.
         */
        @Streaming
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }

    private var asFile = true
    private var showProgress = false
    private var title: String? = null
    private var content: String? = null
    private var icon = 0

    /**
     * False hands the body to the callback unread instead of saving it.
     */
    fun asFile(asFile: Boolean): DownloadTask {
        this.asFile = asFile
        return this
    }

    fun showProgress(show: Boolean): DownloadTask {
        showProgress = show
        return this
    }

    fun setNotification(title: String?, content: String?, icon: Int): DownloadTask {
        this.title = title
        this.content = content
        this.icon = icon
        return this
    }

    @JvmOverloads
    fun start(callback: Callback<ResponseBody>?, file: File? = null) {
        // A callback passed here replaces the one given to create; a null one keeps it.
        if (callback != null) this.callback = callback
        // With no file given, a url whose path ends in files/app.apk?v=2 saves to download/app.apk
        // under the base dir, and a url ending in "/" saves to download/download.
        val target = file ?: File(File(FileUtils.getBaseDir(), "download"), getFileName(url))
        val main = Handler(Looper.getMainLooper())
        api.download(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (asFile && body != null) {
                    try {
                        // After a save, the response the callback receives has a body that has
                        // already been read to its end.
                        save(body, target)
                    } catch (e: Exception) {
                        // A failed write ends the notification and reports a failure, and
                        // onResponse is never called.
                        notifyProgress(-1)
                        main.post { this@DownloadTask.callback?.onFailure(call, e) }
                        return
                    }
                }
                main.post { this@DownloadTask.callback?.onResponse(call, response) }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                notifyProgress(-1)
                main.post { this@DownloadTask.callback?.onFailure(call, t) }
            }
        })
    }

    private fun save(body: ResponseBody, file: File) {
        file.parentFile?.mkdirs()
        // contentLength is -1 when the length is unknown. The percent then stays 0, so one update
        // shows 0 and the next one is the 100 at the end.
        val total = body.contentLength()
        var done = 0L
        var shown = -1
        body.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    // Updates come in steps of at least 5 percent. With 200000 bytes and full
                    // 8192-byte reads, 4% is shown, 8% is skipped, and 12% is shown.
                    if (percent >= shown + 5) {
                        shown = percent
                        notifyProgress(percent)
                    }
                }
            }
        }
        notifyProgress(100)
    }

    /**
     * 0..100 shows the progress, 100 the end; -1 a failure. Nothing without showProgress and a title.
     */
    private fun notifyProgress(percent: Int) {
        // An icon of 0 also turns notifications off, since a notification needs a small icon.
        if (!showProgress || title == null || icon == 0) return
        val context = FastApplication.application
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on. The channel is created once and takes the title of the
        // download that first creates it.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(if (percent < 0) null else content)
                .setOngoing(percent in 0..99)
        if (percent in 0..99) builder.setProgress(100, percent, false)
        // The url's hash is the notification id, so each update for one url replaces the same
        // notification.
        manager.notify(url.hashCode(), builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "download"

        private val api: Api by lazy {
            // Retrofit requires a base url; an absolute url passed through @Url replaces it.
            Retrofit.Builder().baseUrl("http://localhost/")
                    // the file is written on the network thread; the caller hears it on the main one
                    .callbackExecutor { it.run() }
                    .build().create(Api::class.java)
        }

        fun create(url: String, callback: Callback<ResponseBody>?): DownloadTask = DownloadTask(url, callback)

        /**
         * The last path segment of the url, without the query.
         */
        fun getFileName(url: String): String =
                url.substringBefore('?').substringBefore('#').substringAfterLast('/').ifEmpty { "download" }
    }
}
