/*
 * Drives a form where the user picks an image, types a description, may record a voice clip and
 * then submits. A picked path is checked for size and decoded off the main thread by
 * LoadBitmapTask; only an accepted image sets imagePath and the image dimensions. Submitting
 * checks the inputs and asks for confirmation. It then uploads the image, then the voice clip if
 * one exists, and finally posts every field through PictureService. A returned id opens the share
 * screen and finishes the activity, and all cancel paths share confirmCancel.
 */
package com.tornenix.tornenix.ui.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.utils.AudioPlayer
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.ui.LoadingDialog
import com.talrelin.fastkotlin.ui.RecordButton
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.upload.FileUploader
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.ui.share.ShareActivity
import com.tornenix.tornenix.ui.wallet.MyAccountActivity
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.lang.ref.WeakReference

class PublishViewModel(val activity: PublishActivity, listener: PublishListener? = null) : PublishBase(activity, listener) {

    /**
     * Starts as "0/30". The description callback replaces it with the formatted publish_hint_len
     * string, and showPlaceholder restores "0/30".
     */
    val countText = ObservableField("0/30")

    val descriptionText = ObservableField<String>()

    /**
     * Only setVoice sets voicePath, always together with voiceDuration, and resetState clears
     * both. uploadImage sends a voice clip only when both hold a value.
     */
    private var voicePath: String? = null

    private var voiceDuration = 0

    val voiceVisibility = ObservableInt(View.GONE)

    /**
     * imageWidth and imageHeight come from LoadBitmapTask, and only for an accepted image. They
     * feed validateInput, the upload request and the share intent, and a null value counts as 0 in
     * the size checks.
     */
    var imageWidth: Int? = null

    var imageHeight: Int? = null

    /**
     * A null imagePath means no image has been accepted yet; confirmCancel, validateInput and
     * updateCounter branch on it.
     */
    private var imagePath: String? = null

    val voiceDurationText = ObservableField("")

    /**
     * validateVoiceRatio parses widthText and heightText with StringUtils.toInt, and submitPost
     * parses them again.
     */
    val widthText = ObservableField("")

    val heightText = ObservableField("")

    private var loadingDialog: LoadingDialog? = null

    /**
     * The listener is told first, and then confirmCancel decides whether to finish now or ask.
     */
    override fun onCancel() {
        super.onCancel()
        confirmCancel()
    }

    override fun onRefresh() {
        super.onRefresh()
        confirmCancel()
    }

    fun resetState(){
        voiceDuration = 0
        voicePath = null
        voiceVisibility.set(View.GONE)
    }

    /**
     * 播放语音
     */
    fun onVoiceClick(view: View) {
        val imageView = view as? ImageView
        val drawable = imageView?.getDrawable()
        val animationDrawable: AnimationDrawable? = drawable as? AnimationDrawable
        // The tap works as a toggle. A running animation means a clip is playing, so the tap stops
        // both and rewinds to frame 0. Otherwise playback starts, and AnimationStopCallback
        // rewinds the animation when the clip ends.
        if (animationDrawable?.isRunning() == true) {
            animationDrawable.stop()
            animationDrawable.selectDrawable(0)
            AudioPlayer.stop()
            return
        }
        AudioPlayer.play(activity, Uri.fromFile(File(voicePath)), AnimationStopCallback(animationDrawable))
        animationDrawable?.start()
    }

    fun confirmCancel() {
        // With no accepted image and a null or empty description, the activity finishes without
        // asking. Otherwise only the positive button finishes, and the negative button just closes
        // the dialog.
        if (imagePath == null && (descriptionText.get()?.length ?: 0 < 1)) {
            activity.finish()
            return
        }
        AlertDialog.Builder(activity)
                .setTitle(R.string.publish_cancel_title)
                .setMessage(R.string.publish_cancel_content)
                .setNegativeButton(R.string.publish_dialog_cancel, null)
                .setPositiveButton(R.string.publish_dialog_ok, { dialog, which ->
                    dialog.cancel()
                    activity.finish()
                })
                .create()
                .show()
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast.
     */
    private fun validateInput(): Boolean {
        if (imagePath == null) {
            ToastUtil.show(R.string.publish_error_pic)
            return false
        }

        if ((descriptionText.get()?.length ?: 0) < 1) {
            ToastUtil.show(R.string.publish_error_desc)
            return false
        }

        // The image is rejected only when both sides are under 2000. For example, 1920x1080 fails
        // and 2400x1000 passes.
        if ((imageWidth ?: 0) < 2000 && (imageHeight ?: 0) < 2000) {
            ToastUtil.show(R.string.publish_errror_size)
            return false
        }

        return validateVoiceRatio()
    }

    /**
     * When both fields parse below 1, the check passes. Otherwise heightText may be at most 100
     * times widthText. Width 1 with height 150 gives 100 < 150 and fails. Width 5 with height 0
     * passes that test but then fails the zero check.
     */
    private fun validateVoiceRatio(): Boolean {
        val widthInt = StringUtils.toInt(widthText.get())
        val heightInt = StringUtils.toInt(heightText.get())
        if (widthInt < 1 && heightInt < 1) return true
        if (widthInt * 100 < heightInt) {
            ToastUtil.show(R.string.publish_error_too_less)
            return false
        }
        if (heightInt < 1) {
            ToastUtil.show(R.string.publish_error_num_zero)
            return false
        }
        return true
    }

    override fun onSubmit() {
        super.onSubmit()
        // Validation runs before the dialog, so the confirmation appears only for complete input.
        if (!validateInput()) return
        AlertDialog.Builder(activity)
                .setTitle(R.string.publish_confirm_title)
                .setMessage(R.string.publish_confirm_content)
                .setNegativeButton(R.string.publish_dialog_cancel, null)
                .setPositiveButton(R.string.publish_dialog_ok, { dialog, which ->
                    dialog.cancel()
                    uploadImage()
                })
                .create()
                .show()

    }

    fun bindRecordButton(recordButton: RecordButton?) {
        recordButton
                ?.setActivity(activity)
                ?.setMaxDuration(60)
                ?.setAudioDir(FileUtils.getAudioDir())
                ?.setOnFinishedRecordListener(object : RecordButton.OnFinishedRecordListener {

                    // Every finished recording goes to setVoice with its path and duration.
                    override fun onFinishedRecord(audioPath: String, duration: Int) {
                        setVoice(audioPath, duration)
                    }
                })
    }

    private fun setVoice(path: String, duration: Int) {
        // A zero-length or missing recording hides the voice row and leaves voicePath and
        // voiceDuration as they were.
        if (duration < 1) {
            voiceVisibility.set(View.GONE)
            return
        }
        if (!File(path).exists()) {
            voiceVisibility.set(View.GONE)
            return
        }
        voiceVisibility.set(View.VISIBLE)
        this.voicePath = path
        this.voiceDuration = duration
        voiceDurationText.set(BitmapHelper.formatDuration(duration))

        // The handler is created once and reused. One second after a clip is set, the scroll view
        // jumps to the bottom.
        handler = handler ?: Handler()
        handler?.postDelayed({ activity.binding?.scrollView?.fullScroll(ScrollView.FOCUS_DOWN) }, 1000)
    }

    private fun showLoading() {
        // The dialog is built on first use and reused by later uploads.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, activity.getResString(R.string.publish_upload_processing))
        }
        loadingDialog?.show()
    }

    /**
     * The loading dialog goes up on the UI thread, and the callback dismisses it whatever the
     * result. A null url stops the chain with a toast. With a recorded clip the chain continues in
     * uploadVoice; otherwise submitPost runs on the UI thread with no voice url.
     */
    private fun uploadImage() {
        activity.runOnUiThread { showLoading() }
        FileUploader.upload(imagePath, object: FileUploader.UploadCallback{
            override fun onUploaded(url: String?) {
                loadingDialog?.dismiss()
                if (url == null){
                    ToastUtil.show(R.string.publish_error_upload)
                    return
                }
                if (voiceDuration > 0 && voicePath != null){
                    uploadVoice(url)
                    return
                }
                activity.runOnUiThread { submitPost(url) }
            }
        })
    }

    private fun uploadVoice(imageUrl: String){
        // This runs only after the image upload succeeds. A null voice url stops before anything
        // is posted; otherwise both urls reach submitPost.
        FileUploader.upload(voicePath, object: FileUploader.UploadCallback{
            override fun onUploaded(url: String?) {
                if (url == null){
                    ToastUtil.show(R.string.publish_error_upload)
                    return
                }
                activity.runOnUiThread { submitPost(imageUrl, url) }
            }
        })
    }

    fun openMyAccount() {
        activity.startActivity(Intent(activity, MyAccountActivity::class.java))
    }

    private fun submitPost(imageUrl: String, voiceUrl: String? = null) {
        // Only a response body with a non-null id opens the share screen and finishes the
        // activity; any other response leaves the form open.
        activity.request(object : HttpManager.HttpCallback<ResponseData<Int>> {
            override fun onSuccess(call: Call<ResponseData<Int>>?, response: Response<ResponseData<Int>>?) {
                val id = response?.body()?.data
                if (id != null) {
                    openShare(id, imageUrl)
                    activity.finish()
                }
            }
        }, HttpManager.createService(PictureService::class.java)
                .upload(imageWidth, imageHeight, imageUrl,
                        descriptionText.get(), StringUtils.toInt(widthText.get()), StringUtils.toInt(heightText.get()),
                        voiceDuration, voiceUrl))
    }

    /**
     * Passes the id, the image size, the full image url and the session nickname to ShareActivity.
     * It then sends a local broadcast whose action is the package name plus ".publish".
     */
    private fun openShare(id: Int, imageUrl: String) {
        val intent = Intent(activity, ShareActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("height", imageHeight)
        intent.putExtra("width", imageWidth)
        intent.putExtra("url", ShareUtils.toFullUrl(imageUrl))
        val userInfo = UserSession.getUserInfo()
        intent.putExtra("nickName", userInfo?.nickName)
        activity.startActivity(intent)
        val refreshIntent = Intent()
        refreshIntent.action = activity.packageName + ".publish"
        LocalBroadcastManager.getInstance(activity).sendBroadcast(refreshIntent)
    }

    /**
     * error holds a string resource id. A null error means success, and bitmap then holds the
     * scaled image.
     */
    data class BitmapResult(val error: Int?, val bitmap: Bitmap? = null)

    /**
     * 语音退出动画媒体监听
     */
    class AnimationStopCallback(private val drawable: AnimationDrawable?) : AudioPlayer.Callback {
        override fun onPlayEnd() {
            // Rewinds to the first frame, the same way the stop branch in onVoiceClick does.
            drawable?.stop()
            drawable?.selectDrawable(0)
        }
    }

    @SuppressLint("StaticFieldLeak", "WeakerAccess")
    private class LoadBitmapTask(viewModel: PublishViewModel, private val imagePath: String?) : AsyncJob<Any, Unit, Any?>() {

        /**
         * A weak reference, so both the background step and the result step stop quietly once the
         * view model has been collected.
         */
        lateinit private var viewModelRef: WeakReference<PublishViewModel>

        init {
            viewModelRef = WeakReference(viewModel)
        }

        /**
         * These hold the decoded size until onBitmapLoaded copies it to the view model.
         */
        private var imageWidth: Int? = null
        private var imageHeight: Int? = null

        override fun doInBackground(vararg params: Any?): Any? {
            return loadBitmap()
        }

        override fun onPostExecute(result: Any?) {
            onBitmapLoaded(result as BitmapResult?)
        }

        /**
         * Decodes once only to read the size, then recycles that bitmap. An image with at least
         * one side of 2000 or more is decoded again with decodeScaled for display. A failed decode
         * returns publish_errror_read.
         */
        protected fun loadBitmap(vararg params: Int): BitmapResult? {
            val viewModel = viewModelRef.get() ?: return null
            val bitmap = BitmapHelper.decode(imagePath)
            if (bitmap != null) {
                // The size reaches the view model only when the image is accepted, so a rejected
                // image leaves the shown picture's size in place.
                imageWidth = bitmap.width
                imageHeight = bitmap.height
                bitmap.recycle()
                // This is the same threshold as in validateInput, so an accepted image also passes
                // that size check later.
                if ((imageWidth ?: 0) < 2000 && (imageHeight ?: 0) < 2000) {
                    return BitmapResult(R.string.publish_errror_size)
                } else {
                    return BitmapResult(null, BitmapHelper.decodeScaled(imagePath))
                }
            }
            return BitmapResult(R.string.publish_errror_read)
        }

        protected fun onBitmapLoaded(result: BitmapResult?) {
            // An error shows its toast and leaves imagePath unchanged. Success copies the size
            // first and then hands over the bitmap and path.
            val viewModel = viewModelRef.get() ?: return
            if (result?.error != null) {
                ToastUtil.show(result.error)
            } else {
                viewModel.imageWidth = imageWidth
                viewModel.imageHeight = imageHeight
                viewModel.onImageLoaded(result?.bitmap, imagePath)
            }
        }
    }

    fun onImageLoaded(bitmap: Bitmap?, path: String?) {
        // Storing the path here is what lets validateInput and confirmCancel treat the form as
        // having an image.
        imagePath = path
        imageVisibility.set(View.VISIBLE)
        placeholderVisibility.set(View.GONE)
        activity.binding?.voiceIcon?.setImageBitmap(bitmap)
    }

    /**
     * The image starts hidden and the placeholder shown, until an image loads or updateCounter
     * switches them.
     */
    val imageVisibility = ObservableInt(View.GONE)

    val placeholderVisibility = ObservableInt(View.VISIBLE)

    override fun observeDescription() {
        // Each change to the description reformats the counter and rechecks which of placeholder
        // and image to show.
        descriptionText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(aSender: Observable?, aProperty: Int) {
                val size: Int? = descriptionText.get()?.length
                // If getString returns null, the let yields null and countText becomes null.
                countText.set(BitmapHelper.getString(activity, R.string.publish_hint_len)?.let { String.format(it, size) })
                updateCounter(size)
            }
        })
    }

    override fun onPickImage() {
        super.onPickImage()
        BitmapHelper.pickImage(activity)
    }

    fun loadImage(path: String?) {
        // A missing file is ignored without a message. Above 20 * 1024 * 1024 = 20,971,520 as
        // reported by getFolderSize, the image is refused with a toast. Otherwise decoding moves
        // to LoadBitmapTask.
        val file = File(path)
        if (!file.exists()) return
        if (FileUtils.getFolderSize(file) > 20 * 1024 * 1024) {
            ToastUtil.show(R.string.publish_error_too_large)
            return
        }
        LoadBitmapTask(this, path).execute()
    }

    private fun showPlaceholder() {
        // Clears the description and resets the counter along with the visibility.
        descriptionText.set("")
        countText.set("0/30")
        imageVisibility.set(View.GONE)
        placeholderVisibility.set(View.VISIBLE)
    }

    private fun showImage() {
        imageVisibility.set(View.VISIBLE)
        placeholderVisibility.set(View.GONE)
    }

    private fun updateCounter(size: Int?) {
        var length = size
        // A null size is read again from the description. The placeholder shows only with no image
        // and no text; for example, typing one character with no image switches to the image
        // state.
        if (length == null) {
            length = descriptionText.get()?.length
        }
        if (imagePath == null && (length ?: 0) < 1) {
            showPlaceholder()
        } else {
            showImage()
        }
    }
}
