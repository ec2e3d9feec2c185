/*
 * Drives the main picture list screen: observable fields feed the layout's message dot, rank views
 * and header, while the overridden delegate callbacks open the message, publish and detail
 * screens, flip the sort order and handle likes and voice playback. onCreate registers a local
 * broadcast receiver that later updates the message dot, the rank text and the list, and onDestroy
 * unregisters it. bindPictureModel takes the server data, sets rank visibility and starts a
 * background check against the stored message count. Repeat taps on an already liked picture build
 * an image-based tap counter, which a shared handler hides after a second with no taps, and each
 * tap goes to a PictureLikeViewModel that is made when first needed.
 */
package com.tornenix.tornenix.ui.main

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.utils.AudioPlayer
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.ui.heartView.HeartLayout
import com.tornenix.android.R
import com.tornenix.tornenix.bean.LastWeek
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.model.PictureModel
import com.tornenix.tornenix.ui.lastWeek.LastWeekActivity
import com.tornenix.tornenix.ui.msg.MyMsgActivity
import com.tornenix.tornenix.ui.picDetail.PictureDetailActivity
import com.tornenix.tornenix.ui.publish.PublishActivity
import java.lang.ref.WeakReference

class MainViewModel(private val activity: MainActivity?, val fragment: PictureListFragment,
                    listener: PictureItemListener? = null) : PictureItemDelegate(listener){

    val msgDotVisible = ObservableInt(View.GONE)
    val noRankVisible = ObservableInt(View.GONE)
    val rankVisible = ObservableInt(View.GONE)
    val rankText = ObservableField<String>()
    val headerUrl = ObservableField<String>("https://assets.example/app/00-app/icon_header.png")
    //评委审核入口是否可见
    val juryVisible = ObservableInt(View.GONE)
    val rankIcon = ObservableInt(R.drawable.icon_rank_up)
    /**
     * Unread message count: it is set from the server model and rises by one for each new-message
     * broadcast, and it is stored when the message screen opens.
     */
    private var msgCount = 0
    private var receiver : BroadcastReceiver? = null
    private var dialog : PictureLikeViewModel? = null
    /**
     * True means the next sort toggle switches to ordering by rank.
     */
    private var sortByRank = true
    /**
     * Taps on liked pictures since the counter was last hidden; only hideClickNumTask resets it to
     * 0.
     */
    private var clickCount = 0
    private var currentPicture : Picture? = null

    /**
     * Indexed by a single digit from 0 to 9, so index i gives the icon for digit i.
     */
    private val clickNumIcons = arrayOf(R.drawable.icon_click_num_0, R.drawable.icon_click_num_1,
            R.drawable.icon_click_num_2, R.drawable.icon_click_num_3, R.drawable.icon_click_num_4,
            R.drawable.icon_click_num_5, R.drawable.icon_click_num_6, R.drawable.icon_click_num_7,
            R.drawable.icon_click_num_8, R.drawable.icon_click_num_9)

    /**
     * Posted one second after the latest tap, so the counter disappears once the taps stop.
     */
    private val hideClickNumTask = Runnable {
        currentPicture?.clickNumVisible?.set(View.GONE)
        clickCount = 0
    }

    /**
     * The jury entry shows only when the user's isJury value equals "check_y"; logged-out users
     * get the default header icon.
     */
    fun refreshUserInfo(){
        val info = UserSession.getUserInfo()
        juryVisible.set(if ("check_y" == info?.isJury) View.VISIBLE else View.GONE)

        if (UserSession.isLoggedIn()){
            headerUrl.set(UserSession.getUserInfo()?.headImg)
        }else{
            headerUrl.set("https://assets.example/app/00-app/icon_header.png")
        }
    }

    override fun onLoading() {
        super.onLoading()
        activity?.openDrawer()
    }

    /**
     * Opens the message screen. A positive count is stored first under "my_msg_count", so
     * MsgCountTask later shows the dot only for counts above the stored one.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (msgCount > 0) {
            com.talrelin.fastkotlin.contentprovider.ProviderStore.put("my_msg_count", msgCount)
        }
        activity?.apply {
            startActivity(Intent(this, MyMsgActivity::class.java))
        }
        msgDotVisible.set(View.GONE)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        activity?.apply {
            startActivity(Intent(this, PublishActivity::class.java))
        }
    }

    /**
     * Does nothing for a null week; otherwise passes the week's picture total and id to
     * LastWeekActivity.
     */
    fun openLastWeek(week : LastWeek?){
        week?.let {
            fun getIntent() : Intent{
                val intent = Intent(activity, LastWeekActivity::class.java)
                intent.putExtra("totalPic", week.totalPic)
                intent.putExtra("weekId", week.id)
                return intent
            }
            activity?.startActivity(getIntent())
        }
    }

    /**
     * Each call flips the order and refreshes the list. Starting with sortByRank true, the first
     * call orders by "rank" with the down icon, and the second orders by "updateAt" with the up
     * icon.
     */
    override fun onDone() {
        super.onDone()

        if (sortByRank){
            sortByRank = false
            fragment.orderBy = "rank"
            rankIcon.set(R.drawable.icon_rank_down)
        }else{
            sortByRank = true
            fragment.orderBy = "updateAt"
            rankIcon.set(R.drawable.icon_rank_up)
        }

        fragment.refresh()
    }

    /**
     * Gives the detail screen the tapped index and the adapter's whole data list. From Lollipop
     * on, the tapped view is animated as a shared element named "pictureItemTransition".
     */
    fun openPictureDetail(view: View, i : Int){

        fun getIntent(): Intent {
            val intent = Intent(activity, PictureDetailActivity::class.java)
            intent.putExtra("index", i)
            intent.putParcelableArrayListExtra("data", fragment.getDataAdapter()?.getData())
            return intent
        }

        activity?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val activityOptions = ActivityOptions
                        .makeSceneTransitionAnimation(this, view, "pictureItemTransition")
                startActivity(getIntent(), activityOptions.toBundle())
            } else {
                startActivity(getIntent())
            }
        }
    }

    /**
     * When logged out, both rank views stay hidden. When logged in, a null rank shows the no-rank
     * view, and a value such as 7 shows the rank view with the text "7".
     */
    fun bindPictureModel(model: PictureModel?){

        val msgCount = model?.msgCount ?: 0
        MsgCountTask(this, msgCount).execute()

        val rank= model?.rank
        noRankVisible.set(if (rank == null && UserSession.isLoggedIn()) View.VISIBLE else View.GONE)
        rankVisible.set(if (rank != null && UserSession.isLoggedIn()) View.VISIBLE else View.GONE)
        val str : String = rank?.toString() ?: ""
        rankText.set(str)

        // The handler comes from the delegate and is made on first use; half a second later the
        // list is smooth-scrolled by 32 pixels on each axis.
        handler = handler ?: Handler()
        handler?.postDelayed({
            fragment.getRecyclerView()?.smoothScrollBy(32, 32)
        }, 500)
    }

    /**
     * Bounds are set to the drawable's own size, because an ImageSpan draws its drawable within
     * those bounds.
     */
    private fun buildDigitSpan(num : String) : ImageSpan{
        val id = clickNumIcons[StringUtils.toInt(num)]
        val drawable = activity?.resources?.getDrawable(id)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    /**
     * A picture whose liked value is null or at most 0 gets a like request, and its view stays
     * disabled until LikeCallback enables it again. An already liked picture only shows the heart
     * and counter effect.
     */
    override fun onItemClick(view: View, item: Picture) {

        super.onItemClick(view, item)
        val flag = (item.liked ?: 0) <= 0

        if (!flag) {
            showLikedEffect(view, item)
            return
        }

        view.setClickable(false)
        requestLike(view, item)
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.stop()
    }

    // A tap on a playing voice stops it, otherwise the voice starts playing with its animation
    override fun onItemAction(picture: Picture?, view: View?) {
        super.onItemAction(picture, view)
        if (picture != null && view != null) {
            val imageView = view as? ImageView
            val animationDrawable = imageView?.drawable as? AnimationDrawable

            // A second tap during the animation stops both the animation and the audio and resets
            // to the first frame, as AnimationStopCallback does when playback ends.
            if (animationDrawable != null && animationDrawable.isRunning) {

                animationDrawable.stop()
                animationDrawable.selectDrawable(0)
                AudioPlayer.stop()
                return
            }

            val uri = Uri.parse(ShareUtils.toFullUrl(picture.voiceUrl))
            // If the view holds no AnimationDrawable, the audio still plays, just without an
            // animation.
            AudioPlayer.play(activity, uri, AnimationStopCallback(animationDrawable))

            animationDrawable?.start()
        }
    }

    /**
     * With no activity, no request is sent; otherwise the call goes to the activity together with
     * a LikeCallback for this view and picture.
     */
    private fun requestLike(view: View, picture: Picture) {

        activity?.let {
            val call = HttpManager.createService<PictureService>(PictureService::class.java).likePic(
                    picture.id)
            it.request(LikeCallback(view, picture), call)
        }
    }

    /**
     * The dialog reset, the audio stop and the unregistering all happen only when a receiver was
     * registered, and registering needs a non-null activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            if (receiver != null){
                dialog?.resetDialogs()
                AudioPlayer.stop()
                val manager = android.support.v4.content.LocalBroadcastManager.getInstance(activity)
                manager.unregisterReceiver(receiver!!)
            }
        }
    }

    /**
     * The receiver is registered even for guests. The like dialog stubs are set up only for
     * logged-in users, and jury users skip fetchLikeAgainReward.
     */
    override fun onCreate() {
        registerReceiver()
        if (!UserSession.isLoggedIn()){
            return
        }
        dialog = dialog ?: PictureLikeViewModel(activity)
        dialog?.setLikeStub(fragment.binding?.rewardNumStub)
        dialog?.setRewardStub(fragment.binding?.rewardJuryStub)

        val info = UserSession.getUserInfo()
        if (info?.isJury == "check_y"){
            return
        }

        dialog?.fetchLikeAgainReward()
    }

    private fun registerReceiver(){
        // The fragment runs onCreate again for its cached view; the first receiver stays.
        if (receiver != null) return
        activity?.let {
            receiver = createReceiver()
            // Each action is the package name plus a suffix, and LocalBroadcastManager delivers
            // only broadcasts sent within this process.
            val filter = IntentFilter(activity.packageName + ".newMsg")
            filter.addAction(activity.packageName + ".updateRankInfo")
            filter.addAction(activity.packageName + ".login")
            filter.addAction(activity.packageName + ".publish")
            val manager = android.support.v4.content.LocalBroadcastManager.getInstance(activity)
            manager.registerReceiver(receiver!!, filter)
        }
    }

    /**
     * Any action other than the four registered ones is ignored, and nothing happens when activity
     * is null.
     */
    private fun handleBroadcast(action : String, bundle : Bundle?){
        activity?.let {
            if (action == activity.packageName + ".newMsg"){
                msgCount += 1
                msgDotVisible.set(View.VISIBLE)
            }else if (action == activity.packageName + ".updateRankInfo"){
                // The rank comes from the broadcast's "rank" extra.
                rankText.set(bundle?.getInt("rank").toString())
            }else if (action == activity.packageName + ".login"){
                fragment.refresh()
            }else if (action == activity.packageName + ".publish"){
                fragment.refresh()
            }
        }
    }

    private fun createReceiver() : BroadcastReceiver{
        return object : BroadcastReceiver(){

            /**
             * Intents with no action are dropped before they reach handleBroadcast.
             */
            override fun onReceive(context: Context?, intent: Intent?) {

                val action = intent?.action

                val bundle = intent?.extras
                action?.run {
                    handleBroadcast(action, bundle)
                }
            }
        }
    }

    /**
     * Only a HeartLayout view shows the floating heart, but the counter updates for any view.
     */
    private fun showLikedEffect(view: View, picture: Picture) {
        (view as? HeartLayout)?.addHeart()
        clickCount = clickCount.inc()

        // Moving to another picture hides the old picture's counter, so only one counter shows at
        // a time.
        if (currentPicture != picture) {
            currentPicture?.clickNumVisible?.set(View.GONE)
            currentPicture = picture
        }

        picture.clickNumVisible.set(View.VISIBLE)
        picture.clickNum.set(buildClickNumText())

        handler = handler ?: Handler()
        // Clearing every pending post on the handler, including a pending scroll from
        // bindPictureModel, and then reposting restarts the one-second timer. Taps at 0 ms and 600
        // ms hide the counter at 1600 ms.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(hideClickNumTask, 1000L)

        dialog = dialog ?: PictureLikeViewModel(activity)
        // All three stubs are set here too, for a user who logged in after onCreate.
        dialog?.setLikeStub(fragment.binding?.rewardNumStub)?.setRewardStub(fragment.binding?.rewardJuryStub)
                ?.setLikeAgainStub(fragment.binding?.rewardMoneyStub)
        // The running tap count is passed on, so the dialog receives the total so far rather than
        // a single tap.
        dialog?.likePicture(picture, clickCount)
    }

    // The leading "0" is drawn as an icon and every digit of the count as its own image
    private fun buildClickNumText(): SpannableString {
        val text = SpannableString("0$clickCount")
        val drawable = activity?.resources?.getDrawable(R.drawable.icon_click_left)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val digitCount = clickCount.toString().length
        // For clickCount 12 the text is "012": index 0 carries the left icon, "1" covers index 1
        // and "2" covers index 2, each span one character long.
        for (index in 0 until digitCount) {
            val digit = clickCount.toString().substring(index, index + 1)
            text.setSpan(buildDigitSpan(digit), index + 1, index + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /**
     * Called by MsgCountTask with the count from the server model.
     */
    fun setMsgCount(count: Int) {
        msgCount = count
    }

    /**
     * Reads the stored count off the main thread. It holds the view model weakly, so if the view
     * model has been collected the result is simply dropped.
     */
    private class MsgCountTask(viewModel: MainViewModel, private val count: Int) :
            AsyncJob<Int, Unit, String>() {

        private val viewModelRef = WeakReference<MainViewModel>(viewModel)

        override fun doInBackground(vararg params: Int?): String {
            return com.talrelin.fastkotlin.contentprovider.ProviderStore.get<String>("my_msg_count") ?: ""
        }

        /**
         * The dot shows only when the server count is above the stored one: stored 3 and server 5
         * shows it, while stored 5 and server 5 hides it.
         */
        override fun onPostExecute(result: String) {
            viewModelRef.get()?.run {
                val num = StringUtils.toInt(result)
                setMsgCount(count)
                msgDotVisible.set(if (count > num) View.VISIBLE else View.GONE)
            }
        }
    }
}
