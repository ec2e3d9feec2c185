/*
 * Carries out the detail page's picture actions. Close finishes the activity, and report and share
 * start other activities with the picture's fields as extras. Like either sends a like request or,
 * if the picture is already liked, plays a tap-count animation. The count is a SpannableString of
 * digit drawables written into the current picture's observable fields, and a runnable on the
 * inherited handler hides it one second after the last tap. Voice playback toggles through
 * AudioPlayer and is stopped on pause and on destroy. Each override calls super first, so the
 * optional listener is still notified.
 */
package com.tornenix.tornenix.ui.picDetail

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.ui.heartView.HeartLayout
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.utils.AudioPlayer
import com.tornenix.android.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.ui.main.PictureLikeViewModel
import com.tornenix.tornenix.ui.report.ReportActivity
import com.tornenix.tornenix.ui.share.ShareActivity
import retrofit2.Call
import retrofit2.Response

class PictureActionHandler(
    val activity : PictureDetailActivity, listener: PictureActionListener? = null) : PictureActionDelegate(listener) {

    /**
     * Created on first use by showLike or by a successful like request, and reset in onDestroy.
     */
    private var likePopup : PictureLikeViewModel? = null
    /**
     * Taps in the current burst; only hideClickNumTask sets it back to 0, not a change of picture.
     */
    private var clickCount: Int = 0
    private var currentPicture: Picture? = null
    private var voicePlaying: Boolean = false
    /**
     * Index i holds the image for digit i, which lets buildDigitSpan index by the digit's value.
     */
    private val clickNumDrawables = arrayOf(
        R.drawable.icon_click_num_0,
        R.drawable.icon_click_num_1,
        R.drawable.icon_click_num_2,
        R.drawable.icon_click_num_3,
        R.drawable.icon_click_num_4,
        R.drawable.icon_click_num_5,
        R.drawable.icon_click_num_6,
        R.drawable.icon_click_num_7,
        R.drawable.icon_click_num_8,
        R.drawable.icon_click_num_9
    )
    /**
     * Runs 1000 ms after the latest tap, hiding the count and zeroing it so the next burst starts
     * again at 1.
     */
    private val hideClickNumTask: Runnable = object : Runnable {
        override fun run() {
            currentPicture?.clickNumVisible?.set(View.GONE)
            clickCount = 0
        }
    }

    override fun onClose() {
        super.onClose()
        activity.finishPage()
    }

    override fun onReport(picture : Picture?) {
        super.onReport(picture)
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("id", picture?.id)
        activity.startActivity(intent)
    }

    override fun onShare(picture : Picture?) {
        super.onShare(picture)
        val intent = Intent(activity, ShareActivity::class.java)
        intent.putExtra("id", picture?.id)
        intent.putExtra("height", picture?.height)
        intent.putExtra("width", picture?.width)
        intent.putExtra("url", ShareUtils.toFullUrl(picture?.url))
        intent.putExtra("nickName", picture?.nickname)
        activity.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        likePopup?.resetDialogs()
        AudioPlayer.stop()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.stop()
    }

    private fun showLike(tapThumbView : View?, picture: Picture?) {

        val likeLayout = tapThumbView?.rootView?.findViewById<HeartLayout>(R.id.likeStatus)
        likeLayout?.addHeart()

        clickCount++

        // 换了图片: 移除上次, 显示这次
        if (currentPicture != picture) {
            currentPicture?.clickNumVisible?.set(View.GONE)
            currentPicture = picture
        }

        picture?.clickNumVisible?.set(View.VISIBLE)
        picture?.clickNum?.set(buildClickNumText())

        // The handler comes from ExitHelper and is made on first use; clearing all its pending
        // messages restarts the one-second hide timer on every tap, so a fast series of taps keeps
        // the count visible.
        handler = handler ?: Handler()
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(hideClickNumTask, 1000)

        likePopup = likePopup ?: PictureLikeViewModel(activity)
        likePopup?.likePicture(picture, clickCount)
    }

    /**
     * Text is "0" plus the count's digits; the leading character becomes the icon_click_left image
     * and character i+1 becomes digit i's image, e.g. count 12 gives "012" with the icon over
     * 0..1, digit 1 over 1..2 and digit 2 over 2..3.
     */
    private fun buildClickNumText(): SpannableString {

        val ss = SpannableString("0" + clickCount)
        var drawable = activity.resources?.getDrawable(R.drawable.icon_click_left)
        drawable?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        ss.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val length = "$clickCount".length

        var i = 0
        while (i < length) {
            val sub = "$clickCount".substring(i, i + 1)
            val imageSpan = buildDigitSpan(sub)
            ss.setSpan(imageSpan, i + 1, i + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            i++
        }
        return ss
    }

    private fun buildDigitSpan(sub: String) : ImageSpan {
        // sub is one decimal digit of clickCount, so index falls in 0..9.
        val index = StringUtils.toInt(sub)
        val resId = clickNumDrawables[index]
        var drawable = activity.resources?.getDrawable(resId)
        drawable?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
        return ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    override fun onLike(tapThumbView : View?, picture : Picture?) {
        super.onLike(tapThumbView, picture)

        // A null liked counts as 0; a positive value means the like is already recorded, so only
        // the animation runs and no request is sent.
        val liked = picture?.liked ?: 0

        if (liked > 0) {
            showLike(tapThumbView, picture)
            return
        }

        // Blocks further taps until onSuccess or onFailure makes the view clickable again.
        tapThumbView?.isClickable = false
        requestLike(tapThumbView, picture)
    }

    /**
     * Toggles playback: a call while playing stops audio and restores the still image, while other
     * calls animate the icon and play the picture's voiceUrl.
     */
    fun playVoice(item: Picture?, iVVoice: View?) {

        if (item == null || iVVoice == null) {
            return
        }

        val target = iVVoice as? ImageView

        if (voicePlaying) {
            voicePlaying = false
            target?.setImageResource(R.drawable.gf_voice_detail)
            AudioPlayer.stop()
            return
        }

        voicePlaying = true
        val url = Uri.parse(ShareUtils.toFullUrl(item.voiceUrl))
        Glide.with(activity as FragmentActivity)
            .load(R.drawable.gf_voice_detail)
            .asGif()
            .into(target)

        // onPlayEnd clears the flag and restores the still image, so the next call plays again
        // instead of stopping.
        AudioPlayer.play(activity, url, object: AudioPlayer.Callback {
            override fun onPlayEnd() {
                voicePlaying = false
                target?.setImageResource(R.drawable.gf_voice_detail)
            }
        })
    }

    private fun requestLike(tapThumbView : View?, picture : Picture?) {

        // On success, the returned likeNum and liked are copied into the local picture only when
        // the body carries a message. notifyChange then refreshes its bindings, and the popup
        // broadcasts the change with the position set in onPageSelected.
        activity.request(object : HttpCallback<ResponseData<Picture>> {

            override fun onSuccess(call: Call<ResponseData<Picture>>?, response: Response<ResponseData<Picture>>?) {
                tapThumbView?.isClickable = true
                response?.body()?.message?.also {

                    ToastUtil.show(it)

                    response.body()?.data?.also { remote ->
                        picture?.likeNum = remote.likeNum
                        picture?.liked = remote.liked
                        picture?.notifyChange()

                        likePopup = likePopup ?: PictureLikeViewModel(activity)
                        likePopup?.broadcastPictureChanged(remote, picture?.position)
                    }
                }
            }

            // Base failure handling runs first, then the view is clickable again so the user can
            // retry.
            override fun onFailure(call: Call<ResponseData<Picture>>?, t: Throwable?) {
                super.onFailure(call, t)
                tapThumbView?.isClickable = true
            }

        }, HttpManager.createService(PictureService::class.java).likePic(picture?.id))
    }
}
