/*
 * Tests the profile screen. open() logs in a fresh phone number, overwrites the session's user
 * info with a fixed nickname, sex 2 and email, then builds the activity, so every test starts from
 * the same profile. Controls are reached by binding field or by index among clickable views.
 * Results are checked on the view model and on what UserSession holds after a save.
 */
package com.tornenix.tornenix.ui.userInfo

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.tornenix.android.R
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Built without the seed flag; each test logs in its own phone number instead.
 */
class UserInfoTest : AppTest() {

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Views with a click listener, in layout order. */
    private fun View.clickables(): List<View> {
        // Parent before children gives pre-order, which the indexes [5] and [1] used below depend
        // on.
        val own = if (hasOnClickListeners()) listOf(this) else emptyList()
        return if (this is ViewGroup) own + (0 until childCount).flatMap { getChildAt(it).clickables() } else own
    }

    /** Each test its own new user: the test server lives for the whole run. */
    private fun open(phone: String): UserInfoActivity {
        login(phone)
        // copy keeps the login's other fields; sex 2 is shown as the female option selected.
        UserSession.saveUserInfo(UserSession.getUserInfo()!!.copy(nickName = "老王", sex = 2, email = "wang@mail.example"))
        return Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
                .also { shadowOf(android.os.Looper.getMainLooper()).idle() }    // laid out in its window
    }

    @Test
    fun profileIsFilledFromTheSessionAndSaved() {
        val activity = open("13900000021")
        val viewModel = activity.helper as UserInfoViewModel
        assertEquals("老王", viewModel.nickName.get())
        assertEquals(R.drawable.icon_seleted, viewModel.femaleIcon.get())
        assertEquals(R.drawable.icon_unselected, viewModel.maleIcon.get())

        tap(activity.binding!!.ivPortrait)  // male
        assertEquals(R.drawable.icon_seleted, viewModel.maleIcon.get())
        assertEquals(R.drawable.icon_unselected, viewModel.femaleIcon.get())
        tap(activity.binding!!.ivCover)  // female
        assertEquals(R.drawable.icon_unselected, viewModel.maleIcon.get())
        assertEquals(R.drawable.icon_seleted, viewModel.femaleIcon.get())
        tap(activity.binding!!.ivPortrait)  // male again
        assertEquals(R.drawable.icon_seleted, viewModel.maleIcon.get())

        // birthday from the date picker
        tap(activity.binding!!.root.clickables()[5])
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so month 2 is March, giving "1990-03-07".
            updateDate(1990, 2, 7)
            tap(getButton(DatePickerDialog.BUTTON_POSITIVE))
        }
        waitFor { viewModel.birthday.get() == "1990-03-07" }

        viewModel.alipayAccount.set("wang@alipay.example")
        viewModel.signature.set("你好")
        tap(activity.binding!!.rlRoot.clickables()[1])  // save
        waitFor { activity.isFinishing }
        // sex is 1 because the male option was the last one tapped.
        val saved = UserSession.getUserInfo()!!
        assertEquals(1, saved.sex)
        assertEquals("1990-03-07", saved.birthday)
        assertEquals("wang@alipay.example", saved.alipayAccount)
        assertEquals("你好", saved.signature)
    }

    @Test
    fun invalidAlipayAccountOrEmailIsNotSent() {
        val activity = open("13900000022")
        val viewModel = activity.helper as UserInfoViewModel
        val save = activity.binding!!.rlRoot.clickables()[1]
        // Refused with user_error_alipay; a phone-number-shaped account then passes, and the email
        // check fails next.
        viewModel.alipayAccount.set("alipay")
        tap(save)
        assertEquals(text(R.string.user_error_alipay), ShadowToast.getTextOfLatestToast())
        viewModel.alipayAccount.set("13912345678")
        viewModel.email.set("wang@")
        tap(save)
        assertEquals(text(R.string.user_error_email), ShadowToast.getTextOfLatestToast())
        // Neither refusal saves anything, so the account set by open() stays null.
        assertFalse(activity.isFinishing)
        assertEquals(null, UserSession.getUserInfo()!!.alipayAccount)
    }

    @Test
    fun avatarIsPickedCroppedAndUploaded() {
        val activity = open("13900000023")
        val viewModel = activity.helper as UserInfoViewModel
        tap(activity.binding!!.ivAvatar)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The avatar goes through a pick and then a crop, each answered through receiveResult.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
        // The crop result carries the 30x30 bitmap in the "data" extra.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("data", bitmap))

        // Set to a value the previous test shows passing, so the save is not refused.
        viewModel.alipayAccount.set("13912345678")
        // the crop is saved off the main thread, then becomes the avatar to upload
        settle()
        tap(activity.binding!!.rlRoot.clickables()[1])
        // A larger limit than the default, as the save waits for the upload.
        waitFor(20_000) { activity.isFinishing }
        val url = UserSession.getUserInfo()!!.headImg!!
        // The stored avatar URL points at the test server and ends with the crop's file name.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("crop.jpg"))
    }
}
