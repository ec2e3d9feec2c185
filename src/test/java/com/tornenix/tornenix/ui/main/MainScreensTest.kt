/*
 * Drives the app's splash, guide, main list, like overlays, voice playback, picture detail,
 * drawer, version prompt, location upload and session expiry through Robolectric activities,
 * against the seeded server that AppTest provides. Each test logs in as a seeded phone number,
 * builds an activity, then moves the main looper on, taps views and waits with waitFor or settle
 * until asynchronous loads land. Only then does it assert on bindings, view models, started
 * intents, toasts and dialogs. The helpers share one pattern: find a view by binding field, text,
 * click listener or list position, let the window lay it out, then tap it. A started activity is
 * read from the launching activity's shadow and built with that same intent, so its extras reach
 * it.
 */
package com.tornenix.tornenix.ui.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.AudioPlayer
import com.talrelin.fastkotlin.utils.MD5
import com.tornenix.android.R
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.binding.LastWeekBinding
import com.tornenix.tornenix.binding.PicDetailItemBinding
import com.tornenix.tornenix.binding.PictureItemBinding3
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.ui.guide.GuideActivity
import com.tornenix.tornenix.ui.guide.GuideViewModel
import com.tornenix.tornenix.ui.lastWeek.LastWeekActivity
import com.tornenix.tornenix.ui.login.SmsLoginActivity
import com.tornenix.tornenix.ui.msg.MyMsgActivity
import com.tornenix.tornenix.ui.picDetail.PictureDetailActivity
import com.tornenix.tornenix.ui.publish.PublishActivity
import com.tornenix.tornenix.ui.report.ReportActivity
import com.tornenix.tornenix.ui.share.ShareActivity
import com.tornenix.tornenix.ui.splash.SplashActivity
import com.tornenix.tornenix.ui.userInfo.UserInfoActivity
import com.tornenix.tornenix.ui.wallet.MyAccountActivity
import com.tornenix.tornenix.ui.wallet.MyAccountPresenter
import com.tornenix.tornenix.user.UserSession
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/**
 * Start, guide, main list, like, picture detail, drawer, version check and an expired
 * session, on a seeded stand-in server (13800000001 小林 owns 雨后的街 with a red packet;
 * 13800000003 木子 owns nothing this week).
 */
class MainScreensTest : AppTest(seed = true) {

    /**
     * The Robolectric application, used here for strings, system services and permission grants.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * nextStartedActivity pops the intent, so each launch is checked once and a later call sees
     * the following launch. The target is built with that same intent so its extras arrive, and it
     * is fully set up before it is returned.
     */
    private fun <T : Activity> launchNext(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Also consumes the intent, and gives null when nothing was started, so comparing it with a
     * class name fails an assert instead of throwing.
     */
    private fun nextStarted(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** A view a binding keeps private (the click goes through the view's own listener). */
    private fun view(binding: Any, name: String): View =
            binding.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(binding) as View

    /**
     * Collects the text of every TextView under the dialog's decor view, depth first; a dialog
     * without a window fails on the !!.
     */
    private fun Dialog.texts(): List<String> = window!!.decorView.texts()

    /**
     * Buttons are TextViews, so their labels are collected too; views that are neither a TextView
     * nor a group add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Parents come before their children, so first() picks the outermost clickable view and
     * single() demands that exactly one view on the screen has a click listener.
     */
    private fun View.clickables(): List<View> {
        val own = if (hasOnClickListeners()) listOf(this) else emptyList()
        return if (this is ViewGroup) own + (0 until childCount).flatMap { getChildAt(it).clickables() } else own
    }

    /**
     * While the fragment or its adapter is still null, the wait condition is simply false and
     * polling goes on, so early polls do not throw.
     */
    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.fragment?.getDataAdapter()?.isDataLoaded == true }
        settle()    // the page's message count is compared off the main thread before the dot shows
        return main
    }

    /**
     * Tests keep Picture objects from this list and wait for their fields, such as liked and
     * likeNum, to change. That works only if the adapter updates its items in place.
     */
    private val MainActivity.pictures: List<Picture> get() = fragment!!.getDataAdapter()!!.getData()

    /** Lets the window lay the screen out again (its next frames), as it does after a change. */
    private fun laidOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the frames of [ms]: the drawer slides on drawn frames, which the test's window doesn't draw. */
    private fun MainActivity.frames(ms: Long = 600) = repeat((ms / 16).toInt()) {
        // Each pass moves the clock one 16 ms frame and then lets the drawer advance its scroll;
        // the default 600 ms gives 37 passes (600 / 16 truncated), that is 592 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        binding!!.drawerLayout.computeScroll()
    }

    /** The row at [position] of the main list, scrolled to the top and laid out by the window. */
    private fun MainActivity.row(position: Int): View {
        // scrollToPosition only requests the scroll, so laidOut must run before the holder exists;
        // a position that is still not laid out yields null and fails on the !!.
        val list = fragment!!.getRecyclerView()!!
        list.scrollToPosition(position)
        laidOut()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The card of the picture at [index] of the list (two header rows come first). */
    private fun MainActivity.card(index: Int): PictureItemBinding3 = DataBindingUtil.getBinding(row(index + 2))!!

    /**
     * The splash waits two seconds before it moves on. The first run goes to the guide and
     * finishes the splash; the second splash in the same test goes straight to the main screen, so
     * the guide visit is kept between launches.
     */
    @Test
    fun splashOpensTheGuideOnTheFirstRunThenTheMainScreen() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 1.9 s nothing has started yet; the next 100 ms crosses 2 s, after which waitFor
        // allows for any step off the main thread before the launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(null, shadowOf(first).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { shadowOf(first).peekNextStartedActivity() != null }
        launchNext(first, GuideActivity::class.java)
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted(second))
    }

    /**
     * The guide has four pages. Indicator N marks page N − 1, and the start button stays hidden
     * until the last page.
     */
    @Test
    fun guideIndicatorFollowsThePageAndTheLastPageStartsTheApp() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val model = guide.helper as GuideViewModel
        val pager = guide.binding!!.viewPager
        assertEquals(4, pager.adapter!!.count)

        // Setting the page posts change callbacks to the main looper, so idle() must run before
        // the indicators are read: page 1 selects indicator 2 and resets indicator 1.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.icon_guide_selected, model.getIndicator2().get())
        assertEquals(R.drawable.icon_guide_normal, model.getIndicator1().get())
        assertEquals(View.GONE, model.getStartButtonVisibility().get())

        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.icon_guide_selected, model.getIndicator4().get())
        // The guide root must hold exactly one clickable view, the start button, or single()
        // throws.
        val start = guide.binding!!.root.clickables().single()
        assertEquals(View.VISIBLE, start.visibility)
        // The start button has only just become visible, so the window is given frames to lay it
        // out before the tap.
        laidOut()
        tap(start)
        assertEquals(MainActivity::class.java.name, nextStarted(guide))
        assertTrue(guide.isFinishing)
    }

    /**
     * The seeded first user has a picture this week, so the rank and message dot are shown and the
     * sort toggle can reorder by rank.
     */
    @Test
    fun mainListShowsRankAndMessagesAndSortsByRank() {
        login("13800000001", seeded)
        val main = openMain()
        val service = HttpManager.createService(PictureService::class.java)
        // The first page sorted by updateAt is fetched straight from the service, and the screen's
        // list must match it id for id.
        val newest = service.indexList(1, "updateAt").execute().body()!!
        assertEquals(newest.getList().map { it.id }, main.pictures.map { it.id })

        val fragment = main.fragment!!
        val model = fragment.binding!!.presenter!!
        assertEquals(View.VISIBLE, model.rankVisible.get())
        assertEquals(newest.rank.toString(), model.rankText.get())
        assertEquals(View.VISIBLE, model.msgDotVisible.get())

        // sort toggle: this week's ranking, reloaded; the two headers are not added again
        laidOut()
        // bottomLayout is the sort toggle; the list is reloaded sorted by rank and the icon turns
        // to icon_rank_down.
        tap(fragment.binding!!.bottomLayout)
        val byRank = service.indexList(1, "rank").execute().body()!!.getList().map { it.id }
        waitFor { main.pictures.map { it.id } == byRank }
        assertEquals(R.drawable.icon_rank_down, model.rankIcon.get())
        // itemCount counts the rows and getCount the pictures, so the difference of 2 is the two
        // header rows; headers added again on reload would make it 4.
        assertEquals(2, fragment.getDataAdapter()!!.itemCount - fragment.getDataAdapter()!!.getCount())

        // message icon: opens my messages and clears the dot
        tap(view(fragment.binding!!, "rewardMoneyIcon"))
        // Opening messages also hides the dot at once, before any reply comes back.
        assertEquals(MyMsgActivity::class.java.name, nextStarted(main))
        assertEquals(View.GONE, model.msgDotVisible.get())

        // last week's header
        val header = DataBindingUtil.getBinding<LastWeekBinding>(main.row(1))!!
        // Row 1 is the last-week header, the second of the two header rows.
        tap(header.rootLayout)
        val lastWeek = shadowOf(main).nextStartedActivity
        assertEquals(LastWeekActivity::class.java.name, lastWeek.component?.className)
        // The weekId extra is the lastWeekDb id from the first-page response read above.
        assertEquals(newest.lastWeekDb!!.id, lastWeek.getStringExtra("weekId"))

        // publish needs a login: it stands in the rank's place for a user with no picture this
        // week, and logged in it opens the publish screen
        assertEquals(View.GONE, view(fragment.binding!!, "rewardMoneyBg").visibility)
        // A seeded number with no picture this week; a fresh MainActivity is built for it, and the
        // earlier one is not used again.
        login("13900000001", seeded)
        val newcomer = openMain()
        laidOut()
        tap(view(newcomer.fragment!!.binding!!, "rewardMoneyBg"))
        assertEquals(PublishActivity::class.java.name, nextStarted(newcomer))
    }

    /**
     * The logged-in user starts with nothing, uploads twenty pictures, and then scrolls to the end
     * so the list must append page 2.
     */
    @Test
    fun mainListLoadsTheNextPageWhenScrolledToTheEnd() {
        login("13800000003", seeded)
        val service = HttpManager.createService(PictureService::class.java)
        val url = service.indexList(1, "updateAt").execute().body()!!.getList().first().url
        // Each upload reuses the URL of the newest listed picture, gets a numbered caption and
        // must report success.
        repeat(20) { assertTrue(service.upload(400, 300, url, "第${it}张", 0, 0, 0, null).execute().body()!!.success()) }
        val main = openMain()
        assertEquals(20, main.pictures.size)

        val list = main.fragment!!.getRecyclerView()!!
        // A hand-made measure and layout at 720×1280 gives the list a size, so scrollBy can move
        // it; a million pixels clamps to the last row and triggers the next-page load.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.scrollBy(0, 1_000_000)
        waitFor { main.pictures.size > 20 }
        // Everything after the first 20 items must equal page 2 in order, so the new page is
        // appended and does not replace the first.
        assertEquals(service.indexList(2, "updateAt").execute().body()!!.getList().map { it.id }, main.pictures.drop(20).map { it.id })
    }

    /**
     * One user uploads a second red-packet picture, then another user likes, likes again, declines
     * and redeems the overlays, and pays a reward in from the account screen.
     */
    @Test
    fun likeThenLikeAgainShowTheirResults() {
        // 小林 posts a second picture with a red packet
        login("13800000001", seeded)
        val service = HttpManager.createService(PictureService::class.java)
        val url = service.indexList(1, "updateAt").execute().body()!!.getList().first().url
        // The upload is made as the first user, so that the second user, logged in next, acts on
        // pictures they do not own.
        assertTrue(service.upload(400, 300, url, "红包", 5, 5, 0, null).execute().body()!!.success())
        login("13800000003", seeded)
        val main = openMain()
        val cloud = main.pictures.indexOfFirst { it.content == "云" }
        val picture = main.pictures[cloud]
        assertEquals(0, picture.liked)

        // picture is the adapter's own object, so the wait sees the like once the reply updates
        // it.
        tap(main.card(cloud).likeLayout)
        waitFor { picture.liked == 1 }
        assertEquals("1", picture.likeNum)

        // liked already: like again, one extra vote offered by the hint overlay
        tap(main.card(cloud).likeLayout)
        val fragmentBinding = main.fragment!!.binding!!
        // The hint overlay is a ViewStub inflated on demand, so its root and binding exist only
        // after isInflated turns true.
        waitFor { fragmentBinding.rewardNumStub.isInflated }
        val hint = fragmentBinding.rewardNumStub.root
        assertEquals(View.VISIBLE, hint.visibility)
        // The hint text is relike_hint formatted with 1, the number of extra votes on offer.
        assertEquals(app.getString(R.string.relike_hint, 1),
                (view(fragmentBinding.rewardNumStub.binding!!, "titleView") as TextView).text.toString())

        // redeem: the server adds the vote, the overlay closes
        laidOut()
        // leftIcon takes the extra vote; the toast is the sign that the server has answered.
        tap(view(fragmentBinding.rewardNumStub.binding!!, "leftIcon"))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, hint.visibility)
        // The vote count is kept after redeeming, so the declined offer below can be shown to
        // change nothing.
        val votes = picture.likeNum

        // another vote offered, closed: nothing is added
        tap(main.card(cloud).likeLayout)
        waitFor { hint.visibility == View.VISIBLE }
        // Clearing the toasts first means a null afterwards proves that declining showed none.
        ShadowToast.reset()
        laidOut()
        tap(view(fragmentBinding.rewardNumStub.binding!!, "rightIcon"))
        // settle lets any request that declining might have sent finish, so the absent toast and
        // the unchanged count can be trusted.
        settle()
        assertEquals(View.GONE, hint.visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(votes, picture.likeNum)

        // the red packet picture: a money overlay whose button opens my account
        val rain = main.pictures.indexOfFirst { it.content == "雨后的街" }
        tap(main.card(rain).likeLayout)
        waitFor { fragmentBinding.rewardMoneyStub.isInflated }
        // The seeded red-packet picture has rewardType 3.
        assertEquals(3, main.pictures[rain].rewardType)
        laidOut()
        // rightIcon on the money overlay starts the account screen, which launchNext checks and
        // builds.
        tap(view(fragmentBinding.rewardMoneyStub.binding!!, "rightIcon"))
        // nothing claimed, yet the share is among my account's rewards and 申请支付 pays it in once
        val account = launchNext(main, MyAccountActivity::class.java)
        val presenter = account.helper as MyAccountPresenter
        // The reward list and the balance load separately, so both must have arrived before the
        // expected sum is worked out.
        waitFor { account.getDataAdapter()?.isDataLoaded == true && presenter.balance.get() != null }
        // pictureId is a string, so the picture's numeric id is converted; single() requires
        // exactly one reward row for that picture.
        val share = account.getDataAdapter()!!.getData().single { it.pictureId == main.pictures[rain].id.toString() }
        // The expected balance is the current balance plus the share: a balance of 10.00 and a
        // share of 2.50 give 12.50.
        val paidIn = presenter.balance.get()!!.toFloat() + share.money!!.toFloat()
        presenter.onRewardSelected(share)
        // Paying twice, with each reply settled, still leaves share.paid at 1 and the balance
        // raised once, as the 0.001 tolerance compare checks.
        repeat(2) { presenter.onPayClick(); settle() }
        assertEquals(1, share.paid)
        assertEquals(paidIn, presenter.balance.get()!!.toFloat(), 0.001f)

        // the other red packet: taken on the overlay, the share goes to my account
        val packet = main.pictures.indexOfFirst { it.content == "红包" }
        // The first tap likes the new red-packet picture; once it is liked, a second tap brings up
        // the money overlay.
        tap(main.card(packet).likeLayout)
        waitFor { main.pictures[packet].liked == 1 }
        tap(main.card(packet).likeLayout)
        val money = fragmentBinding.rewardMoneyStub.root
        waitFor { money.visibility == View.VISIBLE }
        laidOut()
        tap(view(fragmentBinding.rewardMoneyStub.binding!!, "leftIcon"))
        // leftIcon takes the money, and the toast starting with 红包 confirms it before the overlay
        // is checked as closed.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("红包") == true }
        assertEquals(View.GONE, money.visibility)
    }

    @Test
    fun aSecondTapOnAPlayingVoiceStopsIt() {
        login("13800000001", seeded)
        val service = HttpManager.createService(PictureService::class.java)
        val url = service.indexList(1, "updateAt").execute().body()!!.getList().first().url
        // The upload carries a voice path, which toFullUrl turns into the full address the player
        // will open.
        assertTrue(service.upload(400, 300, url, "有声", 0, 0, 3, "voice/1.m4a").execute().body()!!.success())
        val main = openMain()
        // the window manager shows the window (Robolectric leaves it hidden, which stops animations)
        ReflectionHelpers.callInstanceMethod<Unit>(main.window.decorView.parent, "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val voice = main.pictures.indexOfFirst { it.content == "有声" }
        val source = Uri.parse(ShareUtils.toFullUrl(main.pictures[voice].voiceUrl))
        // ShadowMediaPlayer plays only sources it knows: this registers the voice's URI with a
        // 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, source),
                ShadowMediaPlayer.MediaInfo(3000, 0))

        // The icon's drawable is an AnimationDrawable whose running state shows whether the voice
        // is playing.
        val icon = view(main.card(voice), "voiceIcon") as ImageView
        val animation = icon.drawable as AnimationDrawable
        tap(icon)
        assertTrue(animation.isRunning)
        tap(icon)
        assertTrue(!animation.isRunning)

        // on its detail screen, a tap plays the voice and a second one stops it
        tap(main.card(voice).container)
        val detail = launchNext(main, PictureDetailActivity::class.java)
        laidOut()
        // AudioPlayer is a Kotlin object, so the object itself is the receiver for its private
        // player field, read by reflection; the field is non-null while playing and null once
        // stopped.
        val player = AudioPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        tap((detail.binding as PicDetailItemBinding).ivVoicePlay)
        assertTrue(player.get(AudioPlayer) != null)
        tap((detail.binding as PicDetailItemBinding).ivVoicePlay)
        assertEquals(null, player.get(AudioPlayer))
    }

    /**
     * Ten like-again calls made straight to the service earn the jury offer, which then appears on
     * each start of the main screen until it is taken.
     */
    @Test
    fun aJurySeatOfferedAtTheStartCanBeClosedAndTakenLater() {
        // the tenth like-again earns a jury seat
        login("13800000003", seeded)
        val service = HttpManager.createService(PictureService::class.java)
        val cloud = service.indexList(1, "updateAt").execute().body()!!.getList().first { it.content == "云" }
        // isSuccessful checks only the HTTP status of each call, not a success flag in the body.
        repeat(10) { assertTrue(service.likeAgain(cloud.id).execute().isSuccessful) }

        // closed, the seat is offered again on the next start; taken, the user is a juror
        val first = openMain().fragment!!.binding!!.rewardJuryStub
        waitFor { first.isInflated }
        laidOut()
        // mIconBottom closes the offer; after settle no toast may appear, so closing sends nothing
        // that succeeds.
        tap(view(first.binding!!, "mIconBottom"))
        assertEquals(View.GONE, first.root.visibility)
        settle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // A second openMain is a new start of the screen, and the offer must come back on it.
        val second = openMain().fragment!!.binding!!.rewardJuryStub
        waitFor { second.isInflated }
        laidOut()
        tap(view(second.binding!!, "mIconTop"))
        waitFor { ShadowToast.getTextOfLatestToast() == "恭喜你成为评审" }
        assertEquals(View.GONE, second.root.visibility)
    }

    @Test
    fun detailOpensAtTheCardPagesAndItsLikeReachesTheList() {
        login("13800000003", seeded)
        val main = openMain()
        // peekNextStartedActivity reads the intent without consuming it, so launchNext below still
        // finds it.
        main.card(1).container.performClick()
        val intent = shadowOf(main).peekNextStartedActivity()
        // The index extra is the picture's place in the data, 1, not its adapter row, 3.
        assertEquals(1, intent.getIntExtra("index", -1))
        val detail = launchNext(main, PictureDetailActivity::class.java)
        val binding = detail.binding as PicDetailItemBinding
        assertEquals(main.pictures[1].content, binding.tvContent.text.toString())

        // Changing the pager's page posts its callbacks, which idle() runs before the wait.
        binding.viewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        val shown = main.pictures[0]    // 云, not liked yet
        // behind it, the wide picture blurred
        waitFor { binding.ivMore.drawable.let { it != null && it !is GradientDrawable && it.intrinsicWidth > it.intrinsicHeight } }
        assertEquals(shown.content, binding.tvContent.text.toString())

        // like on the detail screen; the list's item changes through the pictureChanged broadcast
        tap(view(binding, "ivLikeIcon"))
        waitFor { shown.liked == 1 }
        assertEquals("1", shown.likeNum)

        // By what the asserts check, ivComment starts the share screen with the picture id, and
        // ivLike starts the report screen.
        tap(binding.ivComment)
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component?.className)
        assertEquals(shown.id, share.getIntExtra("id", -1))
        tap(view(binding, "ivLike"))
        assertEquals(ReportActivity::class.java.name, nextStarted(detail))
        // The back icon finishes the detail screen.
        tap(binding.ivBack)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun drawerRowsOpenTheirScreensAndANewVersionIsOffered() {
        // A multipart form with versionCode 99 and an 8-byte file is posted to the server's upload
        // endpoint, so the version check at startup offers an update dialog.
        val release = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("versionCode", "99")
                .addFormDataPart("file", "app.apk", RequestBody.create(MediaType.parse("application/octet-stream"), ByteArray(8)))
                .build()
        // The response is closed right away to release the connection; its body is not needed.
        OkHttpClient().newCall(Request.Builder().url(seeded.baseUrl() + "upload").post(release).build()).execute().close()

        login("13900008888", seeded)
        val main = openMain()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(app.getString(R.string.version_update_title) in ShadowDialog.getLatestDialog().texts())

        val menu = main.binding!!.menuLeft!!
        // the avatar opens the drawer, which shows the new user's name whole
        laidOut()
        tap(main.fragment!!.binding!!.avatarView)
        main.frames()
        assertEquals("用户8888", menu.mDescription.text.toString())
        // Ellipsis count 0 on the first line means the name is not cut. The layout exists only
        // because frames() let the drawer open and be laid out.
        assertEquals(0, menu.mDescription.layout.getEllipsisCount(0))
        // Each nextStarted pops the launch it reads, so the two rows are checked one after the
        // other without mixing.
        tap(menu.mRowThird)
        assertEquals(UserInfoActivity::class.java.name, nextStarted(main))
        tap(menu.mRowFirst)
        assertEquals(MyAccountActivity::class.java.name, nextStarted(main))

        // back closes the drawer first, then asks for a second press before it leaves
        main.finishPage()
        main.frames()
        assertTrue(!main.binding!!.drawerLayout.isDrawerOpen(Gravity.LEFT))
        main.finishPage()
        assertEquals(app.getString(R.string.index_hint_exit), ShadowToast.getTextOfLatestToast())
        // The third press follows at once, without moving the clock, and finishes the screen.
        main.finishPage()
        assertTrue(main.isFinishing)
    }

    /** The platform's geocoder for this test: every place is in 成都. */
    @Implements(Geocoder::class)
    class ChengduGeocoder {
        /**
         * It replaces Geocoder.getFromLocation for the test: one address echoes the given
         * coordinates with locality 成都, and maxResults is ignored.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
                listOf(Address(Locale.CHINA).apply { locality = "成都"; this.latitude = latitude; this.longitude = longitude })
    }

    /**
     * The shadow is registered for this test only.
     */
    @Test
    @Config(shadows = [ChengduGeocoder::class])
    fun aLocationFixSendsTheCityOnceThePermissionsAreGranted() {
        login("13800000003", seeded)
        val network = LocationManager.NETWORK_PROVIDER
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(network, true)
        // The network provider is enabled and given a last known location, so the screen can read
        // it without waiting for updates.
        locations.setLastKnownLocation(network, Location(network).apply { latitude = 30.57; longitude = 104.07 })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the user grants them in the system's dialog
        val asked = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The grant is made in the shadow first, so permission checks pass. Then the result
        // callback is called directly, with request code 0 and every permission granted.
        shadowOf(app).grantPermissions(*asked)
        main.onRequestPermissionsResult(0, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        val users = HttpManager.createService(UserService::class.java)
        // An empty update request is used to read back the user's data, polled until the city sent
        // by the screen is stored as 成都.
        waitFor { users.updateUserInfo(hashMapOf()).execute().body()?.data?.city == "成都" }
    }

    @Test
    fun anExpiredSessionLogsOutFromTheMainScreen() {
        // A saved session with a token the server rejects; the screen's first calls then log the
        // user out and show the logout dialog.
        UserSession.save(LoginInfo("1", "stale", "stale"), null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { !UserSession.isLoggedIn() }
        settle()    // the screen's other calls with the stale token are answered before the next login
        // The dialog is the support AlertDialog, and the cast gives access to getButton.
        val dialog = ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        assertTrue(app.getString(R.string.login_logout_title) in dialog.texts())
        // The positive button leads to the SMS login screen, which launchNext picks up below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // meanwhile 小林 posts; logging in on the SMS screen (its login broadcast) refreshes the list
        login("13800000001", seeded)
        val service = HttpManager.createService(PictureService::class.java)
        val url = service.indexList(1, "updateAt").execute().body()!!.getList().first().url
        service.upload(400, 300, url, "新作", 0, 0, 0, null).execute()
        // The session is cleared so that the login below runs through the SMS screen as a
        // logged-out user.
        UserSession.clear()
        val phone = "13800000003"
        // Asks the server to send a code for the phone, signed with the MD5 of a string built from
        // the phone; the seeded server keeps the code, and lastSmsCode reads it back.
        HttpManager.createService(UserService::class.java).loginCode(phone, MD5.encrypt32byte("$phone:#site.example#codeLogin#")).execute()
        val sms = launchNext(main, SmsLoginActivity::class.java)
        // Going by the field names, the phone number is typed into passwordInput and the code into
        // phoneInput.
        sms.binding!!.passwordInput.setText(phone)
        sms.binding!!.phoneInput.setText(seeded.lastSmsCode(phone))
        // The new picture is absent before the login, so its later arrival shows that the list was
        // refreshed.
        assertTrue(main.pictures.none { it.content == "新作" })
        sms.binding!!.loginButton.performClick()
        waitFor { main.pictures.any { it.content == "新作" } }
    }
}
