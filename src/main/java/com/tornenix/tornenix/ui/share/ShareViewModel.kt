/*
 * Runs the share screen. On creation it loads a blurred and a plain copy of the picture, each
 * sized to the picture's aspect ratio. It also shows the nickname, builds a QR bitmap from the id,
 * and scrolls the page to the bottom after 500 ms. The share and save callbacks capture the scroll
 * container as a bitmap. Share sends it through WeChatShareTarget; save writes it as a JPEG and
 * toasts the path. Both run in an AsyncJob that holds only a weak reference to this view model. If
 * starting that job throws, the same work runs directly.
 */
package com.tornenix.tornenix.ui.share

import android.databinding.ObservableField
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import com.talrelin.fastandroiddev.qrcode.QrCodeEncoder
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.glide.GlideLoader
import com.talrelin.fastkotlin.binding.BindingAdapters
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.user.share.WeChatShareTarget
import com.tornenix.android.R
import com.tornenix.tornenix.files.getSaveDir
import jp.wasabeef.glide.transformations.BlurTransformation
import java.lang.ref.WeakReference

class ShareViewModel(
        private val id: Int,
        private val width: Int,
        private val height: Int,
        private val url: String?,
        private val nickName:String?,
        val activity: ShareActivity,
        listener: ShareListener? = null
) : ForwardingShareListener(listener) {

    /**
     * Encodes a fixed address that carries shareState into a square QR bitmap, 120 units converted
     * by toPx on each side. It then shows the bitmap on the activity's binding, and does nothing
     * if the view model has already been collected.
     */
    private class QrCodeTask(shareVm: ShareViewModel, private val shareState: Int) : AsyncJob<Int, Void, Bitmap>() {

        /**
         * Held weakly so a pending job does not keep the view model, and through it the activity,
         * reachable.
         */
        private val viewModelRef = WeakReference(shareVm)

        override fun doInBackground(vararg objects: Int?): Bitmap? {
            var bitmap: Bitmap? = null
            val shareVm = viewModelRef.get()
            val activity = shareVm?.activity ?: return null
            val qrCodeWidth = BindingAdapters.toPx(120)
            val content = "https://www.picshare.example/mobile/photoshare.html?state=$shareState"
            val qrCodePrinter = QrCodeEncoder(activity, qrCodeWidth, qrCodeWidth)
            bitmap = qrCodePrinter.encode(content)
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            val shareVm = viewModelRef.get()
            val activity = shareVm?.activity ?: return
            activity.binding?.closeIcon?.setImageBitmap(bitmap)
        }
    }

    /**
     * Captures the scroll container and shares the bitmap. toSession is true for a friend and
     * false for the timeline, as the callbacks below pass it. A null capture or a collected view
     * model ends the job silently.
     */
    private class ShareImageTask(
            shareVm: ShareViewModel,
            private val toSession: Boolean
    ) : AsyncJob<Int, Void, Bitmap>() {

        private val viewModelRef = WeakReference(shareVm)

        override fun doInBackground(vararg objects: Int?): Bitmap? {
            val shareVm = viewModelRef.get()
            val activity = shareVm?.activity
            if (activity == null) return null
            val scrollView = activity.binding?.scrollContainer
            return BitmapHelper.captureBitmap(scrollView)
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap == null) return
            val shareVm = viewModelRef.get()
            val activity = shareVm?.activity ?: return
            val weChatShareTarget = WeChatShareTarget().attachActivity(activity)
            weChatShareTarget.shareImage(bitmap, toSession)
        }
    }

    /**
     * Captures the scroll container and writes it under the share save directory as the current
     * millis plus .jpg. It returns the formatted save-path message for a toast. If the format
     * string is null, the file is still written but no toast appears.
     */
    private class SaveImageTask(shareVm: ShareViewModel) : AsyncJob<Int, Void, String>() {

        private val viewModelRef = WeakReference(shareVm)

        override fun doInBackground(vararg objects: Int?): String? {
            val shareVm = viewModelRef.get()

            val activity = shareVm?.activity
            if (activity == null) return null
            val activityBinding = activity.binding
            val scrollView = activityBinding?.scrollContainer

            val bitmap = BitmapHelper.captureBitmap(scrollView)
            val folder = getSaveDir("share") + "/" + System.currentTimeMillis() + ".jpg"
            FileUtils.saveBitmap(bitmap, folder)
            val messageFormat = BitmapHelper.getString(activity, R.string.share_save_path)
            var filePathResult: String? = null
            if (messageFormat != null) {
                filePathResult = String.format(messageFormat, folder)
            }
            return filePathResult
        }

        override fun onPostExecute(filePathResult: String?) {
            filePathResult ?:return
            ToastUtil.show(filePathResult)
        }
    }

    /**
     * Bound to the layout and set from nickName in onCreate, so it may hold null.
     */
    val nickNameText = ObservableField<String>()

    /**
     * Each callback calls super first, so a wrapped listener hears of the action before this view
     * model acts on it.
     */
    override fun onShareToTimeline() {
        super.onShareToTimeline()
        shareImage(false)
    }

    /**
     * Both onClose and onCancel end the screen through this.
     */
    private fun finishActivity() {
        activity.finish()
    }

    override fun onClose() {
        super.onClose()
        finishActivity()
    }

    override fun onCancel() {
        super.onCancel()
        finishActivity()
    }

    /**
     * Starts the save job and always returns false, discarding whatever the wrapped listener
     * returned through super. If starting the job throws, saveImage does the same work on the
     * calling thread.
     */
    override fun onSave(): Boolean {
        super.onSave()
        try {
            SaveImageTask(this).execute()
        } catch (e: Exception) {
            saveImage()
        }
        return false
    }

    override fun onShareToFriend() {
        super.onShareToFriend()
        shareImage(true)
    }

    /**
     * A throw while starting the job falls back to showShareDialog with the same toSession flag.
     */
    private fun shareImage(toSession: Boolean) {
        try {
            ShareImageTask(this, toSession).execute()
        } catch (e: Exception) {
            showShareDialog(toSession)
        }
    }

    /**
     * Does ShareImageTask's work directly, capturing and sharing in one step. A null capture
     * returns early, and any exception is swallowed.
     */
    private fun showShareDialog(toSession: Boolean) {
        try {
            val activityBinding = activity.binding
            val scrollView = activityBinding?.scrollContainer
            val bitmap = BitmapHelper.captureBitmap(scrollView) ?: return
            val weChatShareTarget = WeChatShareTarget().attachActivity(activity)
            weChatShareTarget.shareImage(bitmap, toSession)
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {

        loadImages(url, width, height)
        nickNameText.set(nickName)
        QrCodeTask(this, id).execute()
        // Reuses the inherited handler if one is set, otherwise creates one, then posts a scroll
        // of the container to its bottom 500 ms later.
        handler = handler ?: Handler()
        handler?.postDelayed(
                {
                        activity.binding?.scrollContainer?.fullScroll(View.FOCUS_DOWN)
                },
                500L
        )
    }
    /**
     * Gives the height that matches w at the picture's aspect ratio, using integer math that
     * truncates. For example, with width 1080 and height 1920, scale(540) = 540*1920/1080 = 960.
     * width must not be zero.
     */
    fun scale(w:Int):Int{
        return w * height / width
    }

    /**
     * Caps the result at 882. With the example above, 960 becomes 882, while width 1920 and height
     * 1080 gives 303, which is kept as is.
     */
    fun getScaledHeight(): Int {
        val num = scale(540)
        return when{
            num > 882 ->882
            else -> num
        }
    }
    /**
     * Loads the blurred copy (radius 150, sampling 1) into avatarImage at 686 wide and the plain
     * copy into qrImage at 540 wide, each with its scaled height. width and height arrive as
     * non-null Ints, so only a null url skips loading.
     */
    private fun loadImages(url: String?, width: Int?, height: Int?) {
        if (url == null || width == null || height == null) return
        GlideLoader.loadTransformed(activity.binding?.avatarImage, url, 686, scale(686), BlurTransformation(activity, 150, 1))
        GlideLoader.load(activity.binding?.qrImage, url, 540, scale(540))
    }

    /**
     * Does SaveImageTask's work directly. The toast is skipped when the format string is null, and
     * any exception is swallowed.
     */
    private fun saveImage() {
        try {
            val activityBinding = activity.binding
            val scrollView = activityBinding?.scrollContainer

            val bitmap = BitmapHelper.captureBitmap(scrollView)
            val path = getSaveDir("share") + "/" + System.currentTimeMillis() + ".jpg"
            FileUtils.saveBitmap(bitmap, path)
            val messageFormat = BitmapHelper.getString(activity, R.string.share_save_path)
            val showMessage = if (messageFormat != null) String.format(messageFormat, path) else null
            showMessage ?:return
            ToastUtil.show(showMessage)
        } catch (e: Exception) {
        }
    }
}
