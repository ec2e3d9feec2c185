/*
 * Runs a share screen: on creation it loads a blurred and a plain copy of the picture, shows the
 * nickname, builds a QR code and scrolls to the bottom. Each click calls super first so the
 * optional listener hears it. Back and home finish the activity, the two share buttons send a
 * capture of the scroll view through WeChatShare, and save writes that capture to a JPEG.
 */
package com.tornenix.tornenix.ui.share

import android.databinding.ObservableField
import android.graphics.Bitmap
import android.os.Handler
import android.view.View

import com.talrelin.fastandroiddev.qrcode.QRCode
import com.talrelin.fastkotlin.glide.ImageLoader
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.user.share.WeChatShare
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.utils.getWidth
import com.tornenix.tornenix.R
import com.tornenix.tornenix.utils.tornenixDir

import java.lang.ref.WeakReference

import jp.wasabeef.glide.transformations.BlurTransformation

class ShareVm(val id: Int, val width: Int, val height: Int,
              val url: String?, val nickNameStr: String?,
              val activity: ShareActivity, analytics: ShareClick? = null) : ShareEvent(analytics) {

    /**
     * Scales a target width to the picture's aspect ratio with integer math, e.g. 1080x1920 at 540
     * gives 540*1920/1080 = 960.
     */
    fun height(targetWidth: Int): Int {
        return targetWidth * height / width
    }

    fun scrollViewHeight(): Int {
        // Capped at 882; e.g. 1080x1920 gives 960 + 262 = 1222, so 882 is returned.
        val i = (540 * height / width) + (55 + 128 + 79)
        return if (i > 882) 882 else i
    }

    val nickName = ObservableField<String>()

    override fun weChat() {
        super.weChat()
        share(true)
    }

    private fun doBack() {
        activity.finish()
    }

    override fun back() {
        super.back()
        doBack()
    }

    override fun goHome() {
        super.goHome()
        doBack()
    }

    /**
     * 保存分享图片，始终返回 false
     */
    override fun save(): Boolean {
        super.save()
        SaveTask(this).execute()
        // The listener's save result is dropped, and saving runs asynchronously, so no outcome is
        // known yet.
        return false
    }

    override fun friendsCircle() {
        super.friendsCircle()
        share(false)
    }

    private fun share(shareToChat: Boolean) {
        ShareTask(this, shareToChat).execute()
    }

    private fun loadBg(url : String?, width : Int?, height: Int?) {
        // With no url nothing is loaded; the background is blurred at 686 wide and the picture
        // drawn at 540, with heights from height().
        if (url == null || width == null || height == null) {
            return
        }
        ImageLoader.load(activity.contentView?.bg, url, 686, height(686), BlurTransformation(activity, 150, 1))
        ImageLoader.load(activity.contentView?.pic, url, 540, height(540))
    }

    override fun afterCreate() {
        loadBg(url, width, height)
        nickName.set(nickNameStr)
        QrCodeTask(this, id).execute()

        handler = handler ?: Handler()
        handler?.postDelayed({
            activity.contentView?.sharePic?.fullScroll(View.FOCUS_DOWN)
        }, 500)
    }

    /**
     * 保存图片到本地
     */
    private class SaveTask(shareVm : ShareVm) : BaseTask<String>() {

        /**
         * Held weakly so a pending task does not keep the view model or its activity alive; once
         * it is collected, nothing is saved or shown.
         */
        private val weakVm : WeakReference<ShareVm> = WeakReference(shareVm)

        override fun doInBackground(vararg params: Int?): String? {
            return weakVm.get()?.run {
                val bitmap = CommonTools.scrollViewBitmap(activity.contentView?.sharePic)
                // The file name is the current time in milliseconds under the share directory, and
                // the toast message embeds that path.
                val fileName = tornenixDir("share") + "/" + System.currentTimeMillis() + ".jpg"
                FileUtils.savBitmapToJpg(bitmap, fileName)
                CommonTools.resString(activity, R.string.share_save_path)?.format(fileName)
            }
        }

        override fun onPostExecute(result: String?) {
            result?.let {
                ToastUtil.show(it)
            }
        }
    }

    private class ShareTask(shareVm : ShareVm, val shareToChat : Boolean) : BaseTask<Bitmap>() {

        private val weakVm : WeakReference<ShareVm> = WeakReference(shareVm)

        override fun doInBackground(vararg params: Int?): Bitmap? {
            return weakVm.get()?.let {
                CommonTools.scrollViewBitmap(it.activity.contentView?.sharePic)
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            result?.let {
                weakVm.get()?.activity?.let {
                    // shareToChat is true for WeChat and false for friends circle; the capture is
                    // shared on the main thread.
                    WeChatShare().init(it).sharePic(result, shareToChat)
                }
            }
        }
    }

    private class QrCodeTask(shareVm: ShareVm, val id : Int) : BaseTask<Bitmap>() {

        private val weakVm : WeakReference<ShareVm> = WeakReference(shareVm)

        override fun doInBackground(vararg params: Int?): Bitmap? {
            return weakVm.get()?.activity?.let {
                // Builds a square code, getWidth(120) on each side, whose content ends with this
                // screen's id.
                QRCode(it, getWidth(120), getWidth(120))
                        .createBitMapNoLogo("https://www.photoshare.example/mobile/photoshare.html?state=" + id)
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            weakVm.get()?.activity?.contentView?.qrcode?.setImageBitmap(result)
        }
    }
}
