/*
 * Backs the profile editing screen. onCreate copies the logged-in user's stored fields into
 * observable fields that the layout binds to, and the click callbacks change those fields, the sex
 * value and its icons. Submitting validates the Alipay account and email, passes avatarPath to
 * FileUploader, then sends all fields in one updateUserInfo request. A reply with a body has its
 * data saved to UserSession and closes the screen. A cropped avatar is handled by a job that
 * writes it to a file, records the path in avatarPath and shows the bitmap.
 */
package com.tornenix.tornenix.ui.userInfo

import android.app.DatePickerDialog
import android.content.Intent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Bitmap
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.LogUtil
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.util.UrlChecker
import com.tornenix.android.R
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.upload.FileUploader
import com.tornenix.tornenix.files.ShareUtils.nullToEmpty
import com.tornenix.tornenix.files.ShareUtils.toFullUrl
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response

/**
 * 用户信息页ViewModel
 * 负责资料编辑、头像上传与提交。
 */
class UserInfoViewModel(private val activity: UserInfoActivity?, listener: UserInfoListener? = null) : UserInfoDelegate(listener) {
    /**
     * 0 means none chosen, 1 is male and 2 is female. The value is sent as its string form.
     */
    private var sex = 0
    /**
     * Stays null until a crop job saves a file, and is passed as is to FileUploader.
     */
    private var avatarPath: String? = null
    val maleIcon = ObservableInt(R.drawable.icon_unselected)
    val femaleIcon = ObservableInt(R.drawable.icon_unselected)

    val avatar = ObservableField<String>()

    val nickName = ObservableField<String>()

    val birthday = ObservableField<String>()

    val alipayAccount = ObservableField<String>()

    val signature = ObservableField<String>()

    private val imageCount = 1

    /**
     * 邮箱
     */
    val email = ObservableField<String>()

    /**
     * 参数
     */
    private val updateParams = HashMap<String, String?>()

    /**
     * 读取当前用户信息
     */
    override fun onCreate() {
        if (UserSession.isLoggedIn()) {
            val info = UserSession.getUserInfo()
            sex = info?.sex ?: 0
            nickName.set(nullToEmpty(info?.nickName))
            birthday.set(nullToEmpty(info?.birthday))
            alipayAccount.set(nullToEmpty(info?.alipayAccount))
            signature.set(nullToEmpty(info?.signature))
            avatar.set(toFullUrl(nullToEmpty(info?.headImg)))
            email.set(nullToEmpty(info?.email))
            updateSexIcons()
        }
    }

    /**
     * Only 1 and 2 change the icons, setting one selected and the other unselected. Any other
     * value leaves both icons as they are.
     */
    private fun updateSexIcons() {
        when (sex) {
            1 -> {
                maleIcon.set(R.drawable.icon_seleted)
                femaleIcon.set(R.drawable.icon_unselected)
            }
            2 -> {
                femaleIcon.set(R.drawable.icon_seleted)
                maleIcon.set(R.drawable.icon_unselected)
            }
            else -> {
            }
        }
    }



    override fun onBirthdayClick() {
        super.onBirthdayClick()
        // Calendar and DatePickerDialog both use zero-based months, so these values open the
        // picker on today.
        val mYear = Calendar.getInstance().get(Calendar.YEAR) // 获取当前年份
        val mMonth = Calendar.getInstance().get(Calendar.MONTH) // 获取当前月份
        val mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) // 获取当前月份的日期号码
        DatePickerDialog(activity, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            var month = (monthOfYear + 1).toString()//格式化月份
            var day = dayOfMonth.toString()
            if (monthOfYear + 1 < 10) month = "0$month"
            if (dayOfMonth < 10) day = "0$day"
            birthday.set("$year-$month-$day")
        }, mYear, mMonth, mDay).show()
    }

    fun onCropResult(data: Intent?) {

        data?.let {
            AvatarCropTask(it, this).execute()
        }
    }

    private class AvatarCropTask(
            private val intent: Intent?,
            viewModel: UserInfoViewModel
    ) : AsyncJob<Any, Unit, Any?>() {

        private val viewModelRef = WeakReference(viewModel)

        override fun doInBackground(vararg params: Any?): Any? {
            return cropAvatar()
        }

        override fun onPostExecute(result: Any?) {
            applyAvatar(result as Bitmap?)
        }

        protected fun cropAvatar(vararg params: Int?): Bitmap? {
            // With no intent or no "data" extra, the job returns null and the avatar stays as it
            // was.
            val data = intent ?: return null
            if (!data.hasExtra("data")) {
                return null
            }
            val bitmap = data.getParcelableExtra<Bitmap>("data")
            val url = FileUtils.getBaseDir() + "/crop.jpg"
            LogUtil.d("===url===", url)
            FileUtils.saveBitmap(bitmap, url)
            // avatarPath is set only if the view model still exists after the file is written.
            val viewModel = viewModelRef.get() ?: return null
            viewModel.avatarPath = url
            return bitmap
        }

        protected fun applyAvatar(bitmap: Bitmap?) {
            val viewModel = viewModelRef.get() ?: return
            if (bitmap != null) {
                // Shows the bitmap on the bound ImageView. The avatar field is not changed.
                viewModel.activity?.binding?.ivAvatar?.setImageBitmap(bitmap)
            }
        }

    }
    override fun onAvatarClick() {
        super.onAvatarClick()
        // The picked image returns through UserInfoActivity.onActivityResult, which crops it and
        // then calls onCropResult.
        BitmapHelper.pickImage(activity)
    }

    private fun textOrEmpty(field: ObservableField<String>): String {
        val value = field.get()
        // Both the text "null" and a null value come back as an empty string.
        if ("null" == value) {
            return ""
        }
        return value ?: ""
    }

    private fun validateInputs(): Boolean {
        val alipay = alipayAccount.get()
        // The Alipay account must pass either the mobile or the email check. Email may be empty
        // but must be valid if given. The first failure shows a toast and returns false.
        if (!UrlChecker.isMobile(alipay) && !UrlChecker.isEmail(alipay)) {

            ToastUtil.show(R.string.user_error_alipay)

            return false
        }
        val mailbox = email.get()
        if (!mailbox.isNullOrEmpty() && !UrlChecker.isEmail(mailbox)) {

            ToastUtil.show(R.string.user_error_email)

            return false
        }
        return true
    }

    private fun uploadAvatar() {
        FileUploader.upload(avatarPath, object : FileUploader.UploadCallback {
            override fun onUploaded(url: String?) {
                // With a null URL the profile is still submitted, just without a new headImg.
                if (url != null) {
                    updateParams["headImg"] = url
                }
                // submitProfile runs on the UI thread through the activity. With a null activity,
                // nothing is sent.
                activity?.runOnUiThread {
                    submitProfile()
                }
            }
        })
    }

    private fun submitProfile() {
        updateParams["nickName"] = textOrEmpty(nickName)
        updateParams["sex"] = sex.toString()
        updateParams["birthday"] = textOrEmpty(birthday)
        updateParams["alipayAccount"] = textOrEmpty(alipayAccount)
        updateParams["signature"] = textOrEmpty(signature)
        updateParams["email"] = textOrEmpty(email)
        activity?.request(object : HttpCallback<ResponseData<UserInfo>> {
            override fun onSuccess(call: Call<ResponseData<UserInfo>>?, response: Response<ResponseData<UserInfo>>?) {
                val body = response?.body()
                ToastUtil.show(body?.message ?: "")
                // Only a reply with a body saves the user and closes the screen. The toast shows
                // the reply's message, or an empty string.
                body?.let {
                    UserSession.saveUserInfo(it.data)
                    activity.finish()
                }
            }
        }, HttpManager.createService(UserService::class.java).updateUserInfo(updateParams))
    }

    override fun onSubmit() {
        super.onSubmit()
        // When a check fails, nothing is uploaded or sent.
        if (!validateInputs()) {
            return
        }
        uploadAvatar()
    }

    override fun onCancel() {
        super.onCancel()
        activity?.finish()
    }



    override fun onFemaleSelected() {
        super.onFemaleSelected()
        sex = 2
        updateSexIcons()
    }

    override fun onMaleSelected() {
        super.onMaleSelected()
        sex = 1
        updateSexIcons()
    }
}
