/*
 * Holds stateless helpers apart from one notification counter. They read strings and package
 * version info with fallbacks for null contexts and failures, post notifications on a shared
 * channel, and start gallery pick and crop screens whose answers come back under the two request
 * codes. They also decode, capture, shrink and JPEG-encode bitmaps. A picked result's intent can
 * go to getImagePath, and its uri can go to cropImage.
 */
package com.talrelin.fastkotlin.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.support.annotation.StringRes
import android.support.v4.app.NotificationCompat
import android.widget.ScrollView
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * Toolbox for resources, app info, notifications, picking/cropping and bitmaps.
 */
object BitmapHelper {

    /**
     * Request codes that callers compare in onActivityResult to tell the pick answer from the crop
     * answer.
     */
    const val REQUEST_PICK_IMAGE = 1001
    const val REQUEST_CROP_IMAGE = 1002

    private const val CHANNEL_ID = "default"
    private const val THUMB_SIZE = 120
    private const val PREVIEW_SIZE = 1080
    /**
     * Serves as both the notification id and the PendingIntent request code and goes up after each
     * notification. Each notification therefore gets its own entry and pending intent instead of
     * replacing the last one.
     */
    private var notifyId = 1

    /**
     * Null when the context is null or the id is unknown.
     */
    fun getString(context: Context?, @StringRes id: Int): String? {
        // The catch turns an unknown id into null.
        return try {
            context?.resources?.getString(id)
        } catch (e: Exception) {
            null
        }
    }

    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            // versionName can be null, and the elvis operator turns that into "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context?): Int {
        if (context == null) return 0
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }

    /**
     * True in the process named after the package (the push service runs in another one).
     */
    fun isMainProcess(context: Context): Boolean {
        // API 28 gives the process name directly; older versions look up this pid among the
        // running processes.
        val name = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        // An unknown name counts as the main process.
        return name == null || name == context.packageName
    }

    /**
     * Shows a system notification; a tap opens [intent], or the app when it is null.
     */
    fun share(title: String?, content: String?, intent: Intent?, context: Context, icon: Int,
              largeIcon: Bitmap?, autoCancel: Boolean = true) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; the channel is created once, named with the app's
        // label.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val target = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
        if (target != null) {
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent that has the
            // same request code.
            builder.setContentIntent(PendingIntent.getActivity(context, notifyId, target,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(notifyId++, builder.build())
    }

    /**
     * Opens the gallery; the answer comes to onActivityResult with [REQUEST_PICK_IMAGE].
     */
    fun pickImage(activity: Activity?) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity?.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * Square crop; the answer (extra "data", a Bitmap) comes with [REQUEST_CROP_IMAGE].
     */
    fun cropImage(uri: Uri, activity: Activity) {
        // The 1:1 aspect and 300×300 output extras ask for a square result, and return-data asks
        // for it inline.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("return-data", true)
        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE)
    }

    /**
     * File path of a picked image, from a file uri or the media store.
     */
    fun getImagePath(activity: Activity, data: Intent?): String? {
        val uri = data?.data ?: return null
        // A file uri already holds the path.
        if ("file" == uri.scheme) return uri.path
        // Asks the media store for the DATA column of a content uri. When the query gives no
        // cursor, the uri's own path is returned.
        val cursor = activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                ?: return uri.path
        cursor.use {
            // use closes the cursor even on this early return; no row gives null.
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    fun formatDuration(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /**
     * Two decimals, e.g. 5.0 gives "5.00".
     */
    fun formatSize(size: Double): String = String.format(Locale.US, "%.2f", size)

    fun decode(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

    /**
     * Decoded at a power-of-two sample so the longer side stays near 1080 px.
     */
    fun decodeScaled(path: String?): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        // Doubles the sample while halving still leaves the longer side at 1080 or more. For a
        // 4000 px side, 4000/2 = 2000 gives a sample of 2, then 4000/4 = 1000 stops the loop, so
        // the bitmap decodes at 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= PREVIEW_SIZE) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * The whole content of the scroll view, including the part scrolled out of sight.
     */
    fun captureBitmap(scrollView: ScrollView?): Bitmap? {
        if (scrollView == null || scrollView.childCount == 0) return null
        var height = 0
        // The bitmap must fit the children's full height, not the scroll view's visible height.
        for (i in 0 until scrollView.childCount) height += scrollView.getChildAt(i).height
        if (scrollView.width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filling with white first keeps transparent areas from staying clear in the capture.
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // A BitmapDrawable's own bitmap is returned as is.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables with no size, such as plain colours, are drawn at 120 px.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else THUMB_SIZE
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else THUMB_SIZE
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Share thumbnail: at most 120 px a side, transparent parts made white (a JPEG would turn them
     * black).
     */
    fun compress(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        // Only ever shrinks: a 480×240 bitmap gets scale 0.25 and becomes 120×60, while a 100×50
        // one keeps scale 1.
        val scale = Math.min(1f, THUMB_SIZE.toFloat() / Math.max(bitmap.width, bitmap.height))
        // At least 1 px, since a very thin bitmap could round a side to zero.
        val w = Math.max(1, (bitmap.width * scale).toInt())
        val h = Math.max(1, (bitmap.height * scale).toInt())
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        // A null source rect draws the whole bitmap, stretched into the destination.
        canvas.drawBitmap(bitmap, null, Rect(0, 0, w, h), null)
        return out
    }

    fun toByteArray(bitmap: Bitmap?): ByteArray {
        // No bitmap gives an empty array rather than null.
        if (bitmap == null) return ByteArray(0)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }
}
