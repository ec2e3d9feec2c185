/*
 * View model for the main picture feed fragment. It holds the observable fields the layout binds
 * to (message red dot, publish button, rank text and icon, avatar, VIP badge) and turns the
 * MainFragmentEvent click callbacks into activity launches, sort changes and like requests.
 * afterCreate registers a local broadcast receiver for three package-scoped actions, and onDestroy
 * unregisters it, so the two calls must stay paired. onRefresh compares the server's message count
 * with the count saved in CommonData to decide the red dot. A tap on an already liked picture
 * starts a combo counter drawn from digit images; a tap on an unliked one sends a like request.
 */
package com.tornenix.tornenix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import com.talrelin.fastkotlin.contentprovider.CommonData
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.ui.heartView.HeartLayout
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.LastWeek
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.model.PictureModel
import com.tornenix.tornenix.ui.lastWeek.LastWeekActivity
import com.tornenix.tornenix.ui.msg.MyMsgActivity
import com.tornenix.tornenix.ui.picDetail.PictureDetailActivity
import com.tornenix.tornenix.ui.publish.PublishActivity
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Response

/**
 * activity is nullable, so every launch and resource lookup goes through activity?. and does
 * nothing when it is null.
 */
class MainFragmentVm(val activity: MainActivity?, val fragment: MainFragment, click: MainFragmentClick?= null) : MainFragmentEvent(click){

    /**
     * Last message count reported by the server; a newMsg broadcast adds one, and readMsg saves it
     * as the seen count.
     */
    var newCount = 0  //消息条数
    var redPointVisible = ObservableInt(View.GONE)
    var publishVisible = ObservableInt(View.GONE)
    var rankVisible = ObservableInt(View.GONE)
    var rankValue = ObservableField<String>()
    var headerUrl = ObservableField<String>("https://static.example/app/00-app/icon_header.png")
    var vipVisible = ObservableInt(View.GONE)
    var rankIcon = ObservableInt(R.drawable.icon_rank_up)

    /**
     * True means the fragment is ordered by "updateAt" and false means by "rank"; changeSort flips
     * it.
     */
    private var sortByTime = true

    /**
     * Indexed by a single digit value 0–9, so numbers[7] is the image for the digit 7.
     */
    val numbers = arrayOf(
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
     * Picture whose combo counter is showing, and the number of taps in the current combo; the
     * reset runnable clears both displays.
     */
    private var item:Picture? = null
    private var clickNum = 0

    private var pushReceiver: BroadcastReceiver? = null  //推送用

    /**
     * The VIP badge shows only when isJury() returns "check_y"; a logged-out user gets the default
     * avatar URL.
     */
    fun refreshUserInfo(){

        vipVisible.set(if(TorneNixUser.getUserInfo()?.isJury() == "check_y") View.VISIBLE else View.GONE)

        if(TorneNixUser.isLogin()){

            headerUrl.set(TorneNixUser.getUserInfo()?.headImg)

        }else{

            headerUrl.set("https://static.example/app/00-app/icon_header.png")
        }
    }

    override fun openDrawer() {
        super.openDrawer()
        activity?.openDrawer()
    }

    override fun readMsg() {
        super.readMsg()

        // The count is stored only when positive; UpdateMsgCount later shows the dot only if the
        // server count exceeds this stored value.
        if(newCount > 0)CommonData.put("my_msg_count", newCount)
        activity?.startActivity(Intent(activity, MyMsgActivity::class.java))
        redPointVisible.set(View.GONE)  //点击一次就shut down

    }

    override fun publish() {
        super.publish()
        activity?.startActivity(Intent(activity, PublishActivity::class.java))
    }

    fun viewLastWeek(lastWeek:LastWeek?){

        // A null lastWeek does nothing.
        if(lastWeek != null){

            val intent = Intent(activity, LastWeekActivity::class.java)
            intent.putExtra("totalPic", lastWeek.totalPic)
            intent.putExtra("weekId", lastWeek.id)
            activity?.startActivity(intent)
        }
    }

    override fun changeSort() {
        super.changeSort()

        if(sortByTime){

            sortByTime = false
            fragment.orderBy = "rank"
            rankIcon.set(R.drawable.icon_rank_down)

        }else{

            sortByTime = true
            fragment.orderBy = "updateAt"
            rankIcon.set(R.drawable.icon_rank_up)
        }
        // refresh reloads the list using the orderBy value set just above.
        fragment.refresh()
    }

    fun viewPic(index:Int){
        val intent = Intent(activity, PictureDetailActivity::class.java)
        intent.putExtra("index", index)
        // The whole current list is passed along with the tapped index, so the detail screen opens
        // at that position.
        intent.putParcelableArrayListExtra("data", fragment.iDataInterface?.data)
        activity?.startActivity(intent)
    }

    /**
     * 刷新数据成功  更新消息[UpdateMsgCount]、机会、排名
     * */
    fun onRefresh(model:PictureModel?){

        // The task reads the stored count in the background and sets the red dot in onPostExecute.
        UpdateMsgCount(this, model?.msgCount ?: 0).execute()
        //机会、排名
        val rank = model?.rank

        // Publish shows only when logged in with no rank, rank shows only when logged in with a
        // rank, and a logged-out user sees neither.
        publishVisible.set(if(rank == null && TorneNixUser.isLogin())View.VISIBLE else View.GONE)
        rankVisible.set(if(rank == null || !TorneNixUser.isLogin())View.GONE else View.VISIBLE)
        rankValue.set(model?.rank?.toString()?: "")

        // After 500 ms the list scrolls back to the top through the shared handler.
        if(handler == null)handler = Handler()
        handler?.postDelayed({
            fragment.recyclerView?.goTopMargin(32, 32)
        }, 500)
    }

    private class UpdateMsgCount(viewModel:MainFragmentVm, val newCount:Int): BaseTask<String>(){

        /**
         * The view model is held weakly, so onPostExecute does nothing once it has been collected.
         */
        private val weakVm = WeakReference<MainFragmentVm>(viewModel)

        override fun doInBackground(vararg params: Int?): String {

            return CommonData.get("my_msg_count") ?: ""
        }

        override fun onPostExecute(result: String) {
            val vm = weakVm.get()
            vm?.let {

                // Example: stored "3" and server count 5 shows the dot; a server count of 3 hides
                // it.
                val int = StringUtils.getInt(result)
                it.newCount = newCount
                it.redPointVisible.set(if(newCount > int) View.VISIBLE else View.GONE)

            }
        }
    }

    /**
     * The jury reward is fetched only for logged-in users who are not jury; reLikeVm is created
     * once and reused by reLike.
     */
    override fun afterCreate() {
        registerPush()
        //登录用户 且不是评委
        if(TorneNixUser.isLogin() && TorneNixUser.getUserInfo()?.isJury() != "check_y"){

            reLikeVm = reLikeVm ?: ReLikeVm(this.activity)
            reLikeVm?.getJuryReward()
        }
    }

    private var reLikeVm:ReLikeVm? = null

    private fun registerPush(){
        //注册推送广播
        activity?.let {

            pushReceiver = getReceiver()
            // The actions are prefixed with packageName, and dealAction compares against the same
            // prefixed strings.
            val filter = IntentFilter(activity.packageName + ".newMsg")
            filter.addAction(activity.packageName + ".updateRankInfo")
            filter.addAction(activity.packageName + ".login")
            LocalBroadcastManager.getInstance(activity).registerReceiver(pushReceiver!!, filter)
        }
    }

    private fun dealAction(action: String, bundle: Bundle?) {
        activity?.let {

            if (action == activity.packageName + ".newMsg") {

                newCount += 1
                redPointVisible.set(View.VISIBLE)

            } else if (action == activity.packageName + ".updateRankInfo") {

                // getInt on a null bundle gives null, so a missing bundle puts the text "null"
                // into rankValue.
                rankValue.set(bundle?.getInt("rank").toString())

            }else if(action == activity.packageName + ".login"){

                // A login broadcast reloads the feed so that the login state is reflected.
                fragment.refresh()

            }
        }
    }

    private fun getReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (action != null) {
                    dealAction(action, intent?.extras)
                }
            }
        }
    }

    /**
     * clickNum is not reset when the picture changes; only the reset runnable sets it back to 0,
     * so a fast switch keeps counting.
     */
    private fun reLike(view: View, item:Picture){

        //打心的动画
        (view as? HeartLayout)?.addFavor()

        //add click count
        clickNum += 1

        if(this.item != item){

            this.item?.clickNumVisible?.set(View.GONE)
            this.item = item

        }

        //显示[连续点赞]
        item.clickNumVisible.set(View.VISIBLE)
        item.clickNum.set(getSpan())

        if(handler == null)handler = Handler()
        // Clearing every pending post restarts the 1000 ms timer on each tap. With taps at 0 s and
        // 0.5 s, the counter hides at 1.5 s. This also drops a pending onRefresh scroll.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(reset, 1000)

        reLikeVm = reLikeVm ?: ReLikeVm(this.activity)
        // doReLike receives the running tap total, not a single increment.
        reLikeVm?.doReLike(item, clickNum)
    }

    private val reset = Runnable {

        item?.clickNumVisible?.set(View.GONE)
        clickNum = 0
    }

    /**
     * Builds "0" + clickNum, puts the icon_click_left image over the first character and a digit
     * image over each following one. For example, clickNum 12 gives "012", shown as the icon
     * followed by the images for 1 and 2.
     */
    private fun getSpan(): SpannableString {

        val stringBuilder = SpannableString("0" + clickNum)
        val  drawable:Drawable? = activity?.resources?.getDrawable(R.drawable.icon_click_left)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        stringBuilder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        for (i in 0 until clickNum.toString().length){

            val image = clickNum.toString().substring(i, (i + 1))
            val span = getImageSpanByValue(image)
            stringBuilder.setSpan( span, (i+1), (i+2), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return stringBuilder
    }

    private fun getImageSpanByValue(value:String): ImageSpan{

        // value is one digit character from getSpan, so the index stays within 0–9.
        val int = StringUtils.getInt(value)
        val drawableId = numbers[int]

        val drawable = activity?.resources?.getDrawable(drawableId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    override fun like(view: View, item: Picture) {
        super.like(view, item)

        // A null liked counts as 0; an already liked picture goes to the combo path with no
        // request from here.
        if ((item.liked ?: 0) > 0) {

            reLike(view, item)
            return
        }

        // The view stays unclickable until success or failed turns it back on, which blocks a
        // second request while one is pending.
        view.isClickable = false
        doLike(view, item)
    }

    private fun doLike(view: View, item: Picture){

        activity?.getNetData(object : HttpManager.HttpResult<ResponseData<Picture>> {
            override fun success(call: Call<ResponseData<Picture>>?, response: Response<ResponseData<Picture>>?) {

                view.isClickable = true  //enable clicked

                val message = response?.body()?.message
                val data = response?.body()?.data
                // On success, liked and likeNum are copied from the response and notifyChange
                // rebinds the item; otherwise the server message, or an empty string, is shown as
                // a toast.
                if (response != null && response.body() != null && response.body()?.success() == true) {

                    item.liked = data?.liked
                    item.likeNum = data?.likeNum
                    item.notifyChange()

                } else {

                    ToastUtil.show(message ?: "")
                }
            }

            override fun failed(call: Call<ResponseData<Picture>>?, t: Throwable?) {
                super.failed(call, t)
                view.isClickable = true
            }

        }, HttpManager.service(PictureService::class.java).likePic(item.id))
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            // reLikeVm is destroyed only when a receiver was registered, which happens only when
            // afterCreate ran with a non-null activity.
            if (pushReceiver != null){

                reLikeVm?.destroy()
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(pushReceiver!!)
            }
        }
    }
}
