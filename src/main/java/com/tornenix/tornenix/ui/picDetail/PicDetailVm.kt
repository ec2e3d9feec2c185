/*
 * Drives the picture detail screen. Back closes the activity, more opens ReportActivity and share
 * opens ShareActivity. Like either sends a like request or, for a picture that is already liked,
 * counts repeated taps. The tap count is kept in clickNum and item, drawn as image spans in the
 * picture's clickNum field, and cleared by the reset runnable one second after the last tap. A
 * successful like updates the picture and sends a local broadcast. The ReLikeVm is created lazily
 * on the first repeated tap and destroyed in onDestroy.
 */
package com.tornenix.tornenix.ui.picDetail

import android.content.Intent
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.ui.heartView.HeartLayout
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.ui.main.ReLikeVm
import com.tornenix.tornenix.ui.report.ReportActivity
import com.tornenix.tornenix.ui.share.ShareActivity
import com.tornenix.tornenix.utils.SSTools
import retrofit2.Call
import retrofit2.Response

class PicDetailVm(val activity: PictureDetailActivity, analytics: PicClick? = null) : PicDetailEvent(analytics) {

    /**
     * Indexed by digit value, so numbers[d] is the image for digit d from 0 to 9.
     */
    val numbers = arrayOf(R.drawable.icon_click_num_0, R.drawable.icon_click_num_1,
            R.drawable.icon_click_num_2, R.drawable.icon_click_num_3,
            R.drawable.icon_click_num_4, R.drawable.icon_click_num_5,
            R.drawable.icon_click_num_6, R.drawable.icon_click_num_7,
            R.drawable.icon_click_num_8, R.drawable.icon_click_num_9)
    private var reLikeVm: ReLikeVm? = null
    private var clickNum: Int = 0          //连点次数
    private var item: Picture? = null
    /**
     * Runs one second after the latest tap, because reLike drops earlier posts. It hides the
     * current item's counter and restarts the count at zero.
     */
    private val reset = Runnable {
        item?.clickNumVisible?.set(View.GONE)
        clickNum = 0
    }

    override fun back() {
        super.back()
        activity.finish()
    }

    override fun more(picture: Picture?) {
        super.more(picture)
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("id", picture?.id)
        activity.startActivity(intent)
    }

    override fun share(picture: Picture?) {
        super.share(picture)
        val itemR = Intent(activity, ShareActivity::class.java)
        itemR.putExtra("id", picture?.id)
        itemR.putExtra("height", picture?.height)
        itemR.putExtra("width", picture?.width)
        itemR.putExtra("url", SSTools.picUrl(picture?.url))
        itemR.putExtra("nickName", picture?.nickname)
        activity.startActivity(itemR)
    }

    /**
     * The action name is scoped by the package name. The index extra carries the picture's list
     * position, which may be null.
     */
    private fun onPictureChanged(picture: Picture, index: Int?){
        val intent = Intent("${activity.packageName}.pictureChanged")
        intent.putExtra("liked", picture.liked)
        intent.putExtra("likeNum", picture.likeNum)
        intent.putExtra("index", index)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        reLikeVm?.destroy()
    }

    private fun reLike(view: View?, item: Picture?){

        val al = view?.rootView?.findViewById<HeartLayout>(R.id.likeStatus)
        al?.addFavor()

        // Only the reset runnable clears this count; switching to another item does not.
        clickNum ++

        if (this.item != item){
            this.item?.clickNumVisible?.set(View.GONE)
            this.item = item
        }

        item?.clickNumVisible?.set(View.VISIBLE)
        item?.clickNum?.set(getSpan())
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        if (handler == null){
            handler = Handler()
        }
        // Removing all pending callbacks before posting makes the reset fire 1000 ms after the
        // last tap rather than the first.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(reset, 1000)

        if (reLikeVm == null){
            reLikeVm = ReLikeVm(activity)
        }
        // The running count is passed on each tap; for example, the third quick tap sends 3.
        reLikeVm?.doReLike(item, clickNum)
    }

    // Leading placeholder character gets the left icon, each following digit gets its number image
    private fun getSpan(): SpannableString{
        // For clickNum 12 the text is "012". Index 0 gets the left icon, and indexes 1 and 2 get
        // the images for 1 and 2.
        val ss = SpannableString("0$clickNum")
        val drawable = activity.resources?.getDrawable(R.drawable.icon_click_left)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        ss.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        for (index in 0 until clickNum.toString().count()) {
            val substring = clickNum.toString().substring(index, index + 1)
            val span = getImageSpanByValue(substring)
            ss.setSpan(span, index + 1, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    private fun getImageSpanByValue(value: String): ImageSpan {

        val number = numbers[StringUtils.getInt(value)]
        val drawable = activity.resources?.getDrawable(number)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    override fun like(view: View?, picture: Picture?){

        super.like(view, picture)
        // A picture that is already liked sends no request and only feeds the repeated-tap
        // counter.
        if (picture?.liked ?: 0 > 0){
            reLike(view, picture)
            return
        }

        // The view stays unclickable until the request succeeds or fails, so fast taps cannot send
        // duplicate likes.
        view?.isClickable = false
        doLike(view, picture)
    }

    private fun doLike(view: View?, picture: Picture?){

        activity.getNetData(object : HttpManager.HttpResult<ResponseData<Picture>>{
            override fun success(call: Call<ResponseData<Picture>>?, response: Response<ResponseData<Picture>>?) {
                view?.isClickable = true
                // The picture is updated only when the body carries a message, and that message is
                // shown as a toast first.
                response?.body()?.message?.also {
                    ToastUtil.show(it)
                    response.body()?.data?.also {
                        picture?.likeNum = it.likeNum
                        picture?.liked = it.liked
                        picture?.notifyChange()
                        // The broadcast uses the server's liked and likeNum values, with the local
                        // picture's position as the index.
                        onPictureChanged(it, picture?.position)
                    }
                }
            }

            override fun failed(call: Call<ResponseData<Picture>>?, t: Throwable?) {
                super.failed(call, t)
                // Re-enables the view after a failure so the user can try again.
                view?.isClickable = true
            }
        }, HttpManager.service(PictureService::class.java).likePic(picture?.id))
    }
}
