/*
 * Backs the user info editing screen by loading the logged-in user into observable fields,
 * tracking sex, birthday and head image edits, and sending them to the server. A picked image
 * comes in through userEditHeadUrl, and UpdateHeadTask saves it to crop.jpg and records the path
 * in headImgPath. On submit, checkInput runs first, then headImgPath is uploaded, and saveChange
 * fills the shared map and posts it only after the upload reports back.
 */
package com.tornenix.tornenix.ui.userInfo

import android.app.DatePickerDialog
import android.content.Intent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Bitmap
import android.widget.DatePicker

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.ILog
import com.talrelin.fastkotlin.utils.RegularUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.file.Uploader
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.utils.SSTools

import java.lang.ref.WeakReference
import java.util.Calendar

import retrofit2.Call
import retrofit2.Response

class UserInfoVm (val activity: UserInfoActivity?, click: UserInfoClick? = null): UserInfoEvent(click) {

    /**
     * 0 means no choice. selectBoy sets 1 and selectGirl sets 2, and saveChange sends the value as
     * text, so 2 becomes "2".
     */
    var sex : Int = 0
    /**
     * Drawable ids the view binds to. Both start unselected, and updateSelect marks the one that
     * matches sex.
     */
    var girlIcon = ObservableInt(R.drawable.icon_unselected)
    var boyIcon = ObservableInt(R.drawable.icon_unselected)
    var headImg = ObservableField<String>()
    var nickName = ObservableField<String>()
    var birthday = ObservableField<String>()
    var aliAccount = ObservableField<String>()
    var signature = ObservableField<String>()
    var email = ObservableField<String>()

    /**
     * Local path of the saved crop file, set by UpdateHeadTask. It stays null until a picture has
     * been picked, and it is what submit uploads.
     */
    private var headImgPath : String ?= null

    private val IMAGE_PICK = 1

    override fun afterCreate(){
        if (!TorneNixUser.isLogin())
            return

        val user = TorneNixUser.getUserInfo()
        // A missing user or sex falls back to 0, so neither icon is marked.
        sex = user?.sex ?: 0
        nickName.set(SSTools.text(user?.nickName))
        birthday.set(SSTools.text(user?.birthday))
        aliAccount.set(SSTools.text(user?.alipayAccount))
        signature.set(SSTools.text(user?.signature))
        headImg.set(SSTools.picUrl(SSTools.text(user?.headImg)))
        email.set(SSTools.text(user?.email))
        updateSelect()
    }

    private fun updateSelect(){
        // Any value other than 1 or 2 leaves both icons as they are.
        when(sex){

            1 -> {
                boyIcon.set(R.drawable.icon_seleted)
                girlIcon.set(R.drawable.icon_unselected)
            }

            2 -> {
                girlIcon.set(R.drawable.icon_seleted)
                boyIcon.set(R.drawable.icon_unselected)
            }

            else ->{

            }
        }
    }

    override fun editBirthday() {
        super.editBirthday()
        // The picker opens on today's date. Calendar months are zero-based, and so is the month
        // the listener receives.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(activity, object: DatePickerDialog.OnDateSetListener{

            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // Pads month and day to two digits, so year 1990, month 2, day 5 gives 1990-03-05.
                var m = (month + 1).toString()
                var d = dayOfMonth.toString()
                if (month + 1 < 10)
                    m = "0$m"
                if (dayOfMonth < 10)
                    d = "0$d"

                birthday.set("$year-$m-$d")
            }
        }, year, month, day)
        dialog.show()
    }

    // Saves the picked bitmap to a local file and shows it as the new head image
    private class UpdateHeadTask (val data: Intent?, viewModel: UserInfoVm) : BaseTask<Bitmap>(){

        /**
         * The view model is held weakly so the task does not keep a closed screen alive. If it is
         * gone, the file is still written but null is returned, so nothing is shown.
         */
        private val weakViewModel = WeakReference(viewModel)

        override fun doInBackground(vararg params: Int?): Bitmap? {
            // Only a bitmap in the "data" extra is used. Any other result yields null.
            if (data != null && data.hasExtra("data")) {
                val headBmp = data.getParcelableExtra<Bitmap>("data")
                // The file name is fixed, so each new pick overwrites the previous file.
                val url = FileUtils.availablePath() + "/crop.jpg"
                ILog.i("===url===", url)
                FileUtils.savBitmapToJpg(headBmp, url)
                val viewModel = weakViewModel.get()
                if (viewModel != null){
                    viewModel.headImgPath = url
                    return headBmp
                }
            }
            return null
        }

        override fun onPostExecute(result: Bitmap?) {
            val viewModel = weakViewModel.get()
            if (viewModel != null && result != null) {
                // Sets the image view directly, while the headImg field keeps the old URL.
                viewModel.activity?.contentView?.headImg?.setImageBitmap(result)
            }
        }
    }

    fun userEditHeadUrl(data: Intent?) {
        // A null result intent starts no task.
        if (data == null) return
        val get = UpdateHeadTask(data, this@UserInfoVm)
        get.execute()
    }

    override fun editHeadImg() {
        super.editHeadImg()
        CommonTools.selectPicture(activity)
    }

    // Treats a missing value or the literal text "null" as empty
    private fun getString(field: ObservableField<String>) : String{
        return when(val get = field.get()){
            "null" ->  ""
            else -> get ?: ""
        }
    }

    private fun checkInput() : Boolean{

        val alipayAccount = aliAccount.get()
        // The Alipay account is required and must pass as a mobile number or an email. The email
        // is optional, but if present it must be valid. Only the first failure is toasted.
        if (!RegularUtils.isMobilePhone(alipayAccount) && !RegularUtils.isEmail(alipayAccount)){
            ToastUtil.show(R.string.user_error_alipay)
            return false
        }

        val emailStr = email.get()
        if (emailStr != null && emailStr.isNotEmpty() && !RegularUtils.isEmail(emailStr)){
            ToastUtil.show(R.string.user_error_email)
            return false
        }
        return true
    }

    private fun updateUserInfo(){

        // saveChange runs only from this callback, on the UI thread, whether or not a URL came
        // back. A null URL leaves any earlier headImg entry in map.
        Uploader.upload(headImgPath, object : Uploader.UploadListener{
            override fun onFinish(url: String?) {
                url?.let { map["headImg"] = it }

                activity?.runOnUiThread {
                    saveChange()
                }
            }
        })
    }

    /**
     * Request body shared across submits. Every saveChange overwrites the text fields, while
     * headImg is only added by the upload callback and never removed.
     */
    val map = HashMap<String, String>()

    internal fun saveChange(){

        map["nickName"] = getString(nickName)
        map["sex"] = sex.toString()
        map["birthday"] = getString(birthday)
        map["alipayAccount"] = getString(aliAccount)
        map["signature"] = getString(signature)
        map["email"] = getString(email)
        activity?.getNetData(object : HttpManager.HttpResult<ResponseData<UserInfo>>{
            override fun success(call: Call<ResponseData<UserInfo>>?, response: Response<ResponseData<UserInfo>>?) {
                val result = response?.body()
                // The server message is toasted even when it is empty. The stored user is updated
                // and the screen closed only when a body is present.
                ToastUtil.show(result?.message ?: "")
                if (result != null){
                    TorneNixUser.updateUserInfo(result.data)
                    activity?.finish()
                }
            }
        },HttpManager.service(UserService::class.java).updateUserInfo(map))
    }

    override fun submit() {
        super.submit()
        // Nothing is uploaded or sent when validation fails.
        if (!checkInput()){
            return
        }
        updateUserInfo()
    }

    override fun back() {
        super.back()
        activity?.finish()
    }

    override fun selectGirl() {
        super.selectGirl()
        sex = 2
        updateSelect()
    }

    override fun selectBoy() {
        super.selectBoy()
        sex = 1
        updateSelect()
    }
}
