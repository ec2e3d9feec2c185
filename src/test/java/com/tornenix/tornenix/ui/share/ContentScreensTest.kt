/*
 * Drives the publish, report, share, last-week and my-content screens through Robolectric against
 * the seeded server. Tests check toasts, view-model fields, started intents and data read back
 * from the server. Private helpers read binding fields by reflection, walk view trees for nested
 * bindings and texts, write blank PNGs of chosen sizes for the picker, and fetch the picture list
 * so a test can compare what a screen posted with what the server stores. FileRecorder replaces
 * the MediaRecorder shadow in the publish test so that a started recording leaves a file at its
 * output path.
 */
package com.tornenix.tornenix.ui.share

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrelin.fastkotlin.binding.BindingAdapters
import com.talrelin.fastkotlin.http.HttpManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tornenix.android.R
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.binding.PictureItemBinding
import com.tornenix.tornenix.binding.PictureItemBinding2
import com.tornenix.tornenix.binding.ShareBinding
import com.tornenix.tornenix.binding.ShareDialogBinding
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.ui.lastWeek.LastWeekActivity
import com.tornenix.tornenix.ui.myContent.MyContentActivity
import com.tornenix.tornenix.ui.publish.PublishActivity
import com.tornenix.tornenix.ui.publish.PublishViewModel
import com.tornenix.tornenix.ui.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Publish, report, share, last week and my content, on a seeded stand-in server
 * (13800000001 小林 owns 西湖晨雾 and 雨后的街).
 */
class ContentScreensTest : AppTest(seed = true) {

    /**
     * Looked up on each access rather than stored when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Uses getDeclaredField, which does not search superclasses, so the name must be declared on
     * the binding's own class. isAccessible lets non-public generated fields be read. A missing
     * name throws NoSuchFieldException, and a non-View value throws ClassCastException.
     */
    private fun view(binding: Any, name: String): View =
            binding.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(binding) as View

    /**
     * Depth-first: this view's own binding comes first, then each child's bindings in child order.
     * Views without a binding add nothing, through listOfNotNull.
     */
    private fun View.bindings(): List<ViewDataBinding> =
            listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(this)) +
                    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).bindings() } else emptyList()

    /**
     * Null when no toast has been shown since the toast shadow was last reset.
     */
    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * TextView is checked first, so its subclasses such as Button and EditText count as text
     * leaves. Other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Writes an all-black RGB PNG into the cache dir. The size is in the name, so 1200x900 and
     * 2400x1200 get separate files, while a repeated size rewrites the same file.
     */
    private fun image(width: Int, height: Int): File {
        val file = File(app.cacheDir, "pick-${width}x$height.png")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    /**
     * First page, ordered by "updateAt", fetched synchronously; !! fails the test if the body is
     * null. The publish test takes first() as its own new post.
     */
    private fun pictures(): List<Picture> =
            HttpManager.createService(PictureService::class.java).indexList(1, "updateAt").execute().body()!!.getList()

    /**
     * Width defaults to the picture's own width; the share test passes 0 to see the screen finish
     * during setup.
     */
    private fun shareIntent(picture: Picture, width: Int = picture.width) = Intent(app, ShareActivity::class.java)
            .putExtra("id", picture.id).putExtra("width", width).putExtra("height", picture.height)
            .putExtra("url", picture.url).putExtra("nickName", picture.nickname)

    /** The platform's recorder for this test: a started recording has its (empty) file. */
    @Implements(MediaRecorder::class)
    class FileRecorder : ShadowMediaRecorder() {
        // Runs the shadow's own start before writing bytes, so outputPath has already been set by
        // the screen's recorder setup.
        @Implementation
        override fun start() {
            super.start()
            // Leaves a non-empty file where the screen expects its recording, so the later post
            // carries a voice file.
            File(outputPath).writeBytes(ByteArray(16))
        }
    }

    /**
     * Each check is reached by satisfying the ones before it: picture, picture size, description,
     * red packet money and count, voice length, then the confirmed post.
     */
    @Test
    @Config(shadows = [FileRecorder::class])
    fun publishChecksItsInputThenPostsAndOpensTheShareScreen() {
        login("13800000003", seeded)
        val publish = Robolectric.buildActivity(PublishActivity::class.java).setup().get()
        // Runs work posted to the main looper during setup before the binding is used.
        shadowOf(Looper.getMainLooper()).idle()
        val model = publish.helper as PublishViewModel
        // The submit control is the binding field named "closeIcon".
        val submit = view(publish.binding!!, "closeIcon")

        tap(submit)
        assertEquals(app.getString(R.string.publish_error_pic), lastToast())

        // a picture too small on both sides is refused when it is picked
        tap(publish.binding!!.cameraIcon)
        // The picker intent is consumed here and answered with a file Uri, as if the user had
        // picked that file.
        val pick = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(1200, 900))))
        waitFor { lastToast() == app.getString(R.string.publish_errror_size) }
        // 1200x900 is refused, so no image is shown.
        assertEquals(View.GONE, model.imageVisibility.get())

        tap(publish.binding!!.cameraIcon)
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(image(2400, 1200))))
        // 2400x1200 is accepted; this is the width the share intent carries at the end.
        waitFor { model.imageVisibility.get() == View.VISIBLE }
        // a later picture too small is refused; the shown one keeps its size
        ShadowToast.reset()
        tap(publish.binding!!.cameraIcon)
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(image(1200, 900))))
        waitFor { lastToast() == app.getString(R.string.publish_errror_size) }

        // With a picture present, the next check is the description.
        tap(submit)
        assertEquals(app.getString(R.string.publish_error_desc), lastToast())
        publish.binding!!.contentEdit.setText("晨光")
        // The two-character text gives a count of 2 against a limit of 30.
        assertEquals("2/30", model.countText.get())

        // red packet: money (yuan) and count
        model.widthText.set("1"); model.heightText.set("200")
        // widthText holds the money and heightText the count: money 1 over count 200 gives
        // too_less, and count 0 gives num_zero.
        tap(submit)
        assertEquals(app.getString(R.string.publish_error_too_less), lastToast())
        model.heightText.set("0")
        tap(submit)
        assertEquals(app.getString(R.string.publish_error_num_zero), lastToast())
        // Cleared so that the final post goes without a red packet.
        model.widthText.set(""); model.heightText.set("")

        // a voice: the record button let go within the first second of recording drops it
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val record = publish.binding!!.recordButton
        // MotionEvent.obtain takes (downTime, eventTime, action, x, y, metaState); only the times
        // differ between the two presses.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Holding for 1500 ms of main-looper time counts as too short, while 3500 ms is kept and
        // stored as voiceLen 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Lets work posted by the release run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("时间太短！", lastToast())
        assertEquals(View.GONE, model.voiceVisibility.get())
        // held for two seconds, then released, it is kept
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3500, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.VISIBLE, model.voiceVisibility.get())

        tap(submit)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var share: Intent? = null
        waitFor {
            // Drains the started intents until the one for ShareActivity; generateSequence stops
            // at null, and any other intents are discarded.
            share = generateSequence { shadowOf(publish).nextStartedActivity }
                    .firstOrNull { it.component?.className == ShareActivity::class.java.name }
            share != null
        }
        // 2400, not the refused 1200, confirms that the later small picture left the accepted one
        // in place.
        assertEquals(2400, share!!.getIntExtra("width", -1))
        val posted = pictures().first()
        assertEquals("晨光", posted.content)
        assertEquals(2, posted.voiceLen)
        assertTrue(posted.voiceUrl!!.endsWith(".m4a"))
        assertEquals(posted.id, share!!.getIntExtra("id", -1))
        // The publish screen closes itself once the share screen is opened.
        assertTrue(publish.isFinishing)
    }

    @Test
    fun reportRefusesAShortTextThenSendsIt() {
        login("13800000003", seeded)
        val picture = pictures().first()
        val report = Robolectric.buildActivity(ReportActivity::class.java,
                Intent(app, ReportActivity::class.java).putExtra("id", picture.id)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The send control is the binding field named "titleText".
        val send = view(report.binding!!, "titleText")

        // A two-character reason is refused with report_error_content before anything is sent.
        report.binding!!.contentInput.setText("不好")
        tap(send)
        assertEquals(app.getString(R.string.report_error_content), lastToast())

        report.binding!!.contentInput.setText("这张照片不合适")
        tap(send)
        // Waited for, since the screen only finishes after the server answers.
        waitFor { report.isFinishing }
        assertEquals("举报成功，我们会尽快处理", lastToast())
    }

    @Test
    fun shareScreenScalesSavesAndSendsToWeChat() {
        val picture = pictures().first { it.content == "西湖晨雾" }   // 400 x 300
        // width 0 makes ShareActivity finish during setup.
        assertTrue(Robolectric.buildActivity(ShareActivity::class.java, shareIntent(picture, width = 0)).setup().get().isFinishing)

        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent(picture)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = share.binding as ShareBinding
        val model = share.helper as ShareViewModel
        // 405 = 540 × 300 / 400, the height for a 540 width that keeps the picture's 400 x 300
        // ratio.
        assertEquals(405, model.scale(540))
        // The scaled value, converted to pixels, becomes the QR image's height.
        assertEquals(BindingAdapters.toPx(405), binding.qrImage.layoutParams.height)
        assertEquals(picture.nickname, binding.titleText.text.toString())
        settle()    // the QR code of the share link (the layout's placeholder shows till then)

        // save: the composed picture goes to the pictures folder
        view(binding, "contentLayout").performLongClick()
        // share_save_path is a format with %s; the text before %s identifies the save toast.
        waitFor { lastToast()?.startsWith(app.getString(R.string.share_save_path).substringBefore("%s")) == true }
        // Everything after that prefix is taken as the saved file's path.
        val saved = File(lastToast()!!.substringAfter(app.getString(R.string.share_save_path).substringBefore("%s")))
        assertTrue(saved.length() > 0)

        // WeChat: friend = chat scene, timeline = timeline scene (the WeChat app is played here)
        installWeChat()
        tap(view(binding, "weixinContainer"))
        assertEquals(SendMessageToWX.Req.WXSceneSession, sentToWeChat().scene)
        // The field named qqContainer sends to the timeline scene.
        tap(view(binding, "qqContainer"))
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene)
    }

    /** A WeChat app with WeChat's signing certificate (the one the SDK checks, read from the SDK). */
    private fun installWeChat() {
        // The SDK class file is read from the test classpath; !! fails the test if it is absent.
        val sdk = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes()
        // ISO_8859_1 maps each byte to one char, so hex text stored in the class survives
        // decoding. The greedy regex takes the whole lowercase-hex run that starts with the
        // prefix.
        val certificate = Regex("308202eb[0-9a-f]+").find(String(sdk, Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /**
     * Each call consumes one started intent, so two calls in a row read the two sends in order.
     * The request is rebuilt from the extras through the SDK's own fromBundle.
     */
    private fun sentToWeChat(): SendMessageToWX.Req {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals("com.tencent.mm", intent!!.component?.packageName)
        return SendMessageToWX.Req().apply { fromBundle(intent!!.extras) }
    }

    @Test
    fun lastWeekListsTheWeekDownloadsAndShares() {
        // !! fails the test if the index answer carries no last-week entry.
        val week = HttpManager.createService(PictureService::class.java).indexList(1, "updateAt").execute().body()!!.lastWeekDb!!
        val lastWeek = Robolectric.buildActivity(LastWeekActivity::class.java, Intent(app, LastWeekActivity::class.java)
                .putExtra("weekId", week.id).putExtra("totalPic", week.totalPic)).setup().get()
        waitFor { lastWeek.getDataAdapter()?.isDataLoaded == true }
        // The adapter holds exactly the week's picture count.
        assertEquals(week.totalPic, lastWeek.getDataAdapter()!!.getCount())
        val list = lastWeek.binding!!.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        // The count text is looked up among every TextView in the list.
        assertTrue(app.getString(R.string.main_pic_num, week.totalPic.toString()) in list.texts())

        // download the first picture into the pictures folder (scrolled to the top of the list)
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val item = DataBindingUtil.getBinding<PictureItemBinding2>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        tap(view(item, "likeButton"))
        // The download result is recognised by a toast containing "tornenix".
        waitFor { lastToast()?.contains("tornenix") == true }

        // share the week: the dialog's copy-link row puts the week's link on the clipboard
        tap(view(lastWeek.binding!!, "backIcon"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // single() fails the test unless the dialog tree holds exactly one ShareDialogBinding.
        tap(view(dialog.window!!.decorView.bindings().filterIsInstance<ShareDialogBinding>().single(), "rowCopy"))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
        // The copied link ends with the week's id.
        assertTrue(clip.endsWith("id=${week.id}"))
        assertEquals(app.getString(R.string.share_link_success), lastToast())
    }

    @Test
    fun myContentListsMyPicturesOrShowsTheEmptyView() {
        login("13800000001", seeded)
        val mine = Robolectric.buildActivity(MyContentActivity::class.java).setup().get()
        waitFor { mine.getDataAdapter()?.isDataLoaded == true }
        // Compared as a set, so list order and duplicate titles do not matter.
        assertEquals(setOf("西湖晨雾", "雨后的街"), mine.getDataAdapter()!!.getData().map { it.content }.toSet())
        val list = mine.binding!!.list
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is a picture here, as this list has no header row.
        val item = DataBindingUtil.getBinding<PictureItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        tap(item.shareIcon)
        val share = shadowOf(mine).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component?.className)
        assertEquals(mine.getDataAdapter()!!.getItem(0)!!.id, share.getIntExtra("id", -1))
        // The empty view either was never inflated or is hidden.
        mine.binding!!.viewStub.let { assertTrue(!it.isInflated || it.root.visibility == View.GONE) }

        // This second account has no pictures.
        login("13900000009", seeded)
        val empty = Robolectric.buildActivity(MyContentActivity::class.java).setup().get()
        waitFor { empty.getDataAdapter()?.isDataLoaded == true }
        assertTrue(empty.binding!!.viewStub.isInflated)
        assertEquals(View.VISIBLE, empty.binding!!.viewStub.root.visibility)
        // With no rows, nothing can be tapped, so no screen is started.
        assertNull(shadowOf(empty).nextStartedActivity)
    }
}
