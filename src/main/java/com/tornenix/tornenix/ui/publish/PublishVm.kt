/*
 * Backs the publish screen by tracking the chosen picture, its pixel size and the description, and
 * by driving the views through observable fields. Picking a picture runs CompressTask, which
 * rejects images under 2000 pixels on both sides and otherwise hands the size, path and a
 * compressed preview to onCompressFinish. Confirming validates the form, asks for confirmation,
 * uploads the file through Uploader, then posts the returned url to PictureService. A returned id
 * opens ShareActivity and closes this screen.
 */
package com.tornenix.tornenix.ui.publish

import android.content.DialogInterface
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Bitmap
import android.support.v7.app.AlertDialog
import android.view.View
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.ui.IProgressDialog
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.file.Uploader
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.ui.share.ShareActivity
import com.tornenix.tornenix.utils.SSTools
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Response

class PublishVm(val activity: PublishActivity,
    analytics: PublishClick? = null): PublishEvent(activity, analytics){

    /**
     * Character-count hint; it starts as 0/30 and is rebuilt from publish_hint_len on every
     * description change.
     */
    var lenHint = ObservableField<String>("0/30")

    /**
     * Pixel size of the last accepted picture, null until one is accepted; it is sent with the
     * upload and the share intent.
     */
    var width: Int? = null
    var height: Int? = null

    var desc = ObservableField<String>()
    /**
     * Set only by onCompressFinish, and null until a picture is accepted, which confirm rejects.
     */
    private var picturePath: String? = null
    var pictureVisible = ObservableInt(View.GONE)
    var publishHintVisible = ObservableInt(View.VISIBLE)

    override fun cancel() {
        super.cancel()
        doCancel()
    }

    override fun back() {
        super.back()
        doCancel()
    }

    fun doCancel() {
        // An empty form has nothing to lose, so the screen closes without a dialog; a null
        // description counts as length 0.
        if (picturePath == null && (desc.get()?.length ?: 0) < 1){
            activity.finish()
            return
        }
        AlertDialog.Builder(activity)
                .setTitle(R.string.publish_cancel_title)
                .setMessage(R.string.publish_cancel_content)
                .setNegativeButton(R.string.publish_dialog_cancel, null)
                .setPositiveButton(R.string.publish_dialog_ok, DialogInterface.OnClickListener { p0, _ ->
                    p0?.cancel()
                    activity.finish()
                })
                .create().show()
    }

    private fun checkInput(): Boolean{

        // Checks run in order and only the first failure is shown. The size check fails only when
        // both sides are under 2000, so 1500x1800 fails but 2500x1000 passes.
        when {
            picturePath == null -> ToastUtil.show(R.string.publish_error_pic)
            (desc.get()?.length ?: 0) < 1 -> ToastUtil.show(R.string.publish_error_desc)
            (width ?: 0) < 2000 && (height ?: 0) < 2000 -> ToastUtil.show(R.string.publish_errror_size)
            else -> return true
        }
        return false
    }

    override fun confirm() {
        // The listener is told before validation, so a rejected attempt is still reported.
        super.confirm()
        if (!checkInput()) {
            return
        }
        AlertDialog.Builder(activity)
                .setTitle(R.string.publish_confirm_title)
                .setMessage(R.string.publish_confirm_content)
                .setNegativeButton(R.string.publish_dialog_cancel, null)
                .setPositiveButton(R.string.publish_dialog_ok, DialogInterface.OnClickListener { p0, _ ->
                    p0?.cancel()
                    uploadAndSave()
                })
                .create().show()
    }

    private var dialog: IProgressDialog? = null

    private fun showProcessing(){
        dialog = dialog ?: IProgressDialog(activity, activity.getResString(R.string.publish_upload_processing))
        dialog?.show()
    }

    private fun uploadAndSave() {
        activity.runOnUiThread{
            showProcessing()
        }
        // On a null url the processing dialog is dismissed and an error toast is shown, leaving
        // the form as it is.
        Uploader.upload(picturePath, object : Uploader.UploadListener {
            override fun onFinish(url: String?) {
                dialog?.dismiss()
                if (url != null){
                    activity.runOnUiThread {
                        publishWork(url)
                    }
                }else{
                    ToastUtil.show(R.string.publish_error_upload)
                }
            }
        })
    }

    private fun publishWork(url: String){
        activity.getNetData(object : HttpManager.HttpResult<ResponseData<Int>> {

            override fun failed(call: Call<ResponseData<Int>>?, e: Throwable?) {
                super.failed(call, e)
            }

            override fun success(call: Call<ResponseData<Int>>?, response: Response<ResponseData<Int>>?) {
                // A missing response body or id stops here, so the screen stays open without
                // sharing.
                val id = response?.body()?.data ?: return
                share(id, url)
                activity.finish()
            }

        }, HttpManager.service(PictureService::class.java).upload(width, height, url, desc.get()))
    }

    private fun share(id: Int, url: String){
        val share = Intent(activity, ShareActivity::class.java)
        share.putExtra("id", id)
        share.putExtra("height", height)
        share.putExtra("width", width)
        share.putExtra("url", SSTools.picUrl(url))
        share.putExtra("nickName", TorneNixUser.userInfo?.nickName)
        activity.startActivity(share)
    }

    override fun selectPic() {
        super.selectPic()
        CommonTools.selectPicture(activity)
    }

    /**
     * The error field holds a string resource id for a toast; when it is null, the result carries
     * the compressed bitmap.
     */
    data class BitmapResult(val error: Int?, val bitmap: Bitmap? = null)

    fun onSelect(path: String?) {
        CompressTask(this, path).execute()
    }

    private class CompressTask(viewModel: PublishVm, val path: String?): BaseTask<BitmapResult>(){

        /**
         * Held weakly so the task does not keep the view model and its activity reachable; once it
         * is collected, the task skips its work and its result.
         */
        private val weakVm = WeakReference(viewModel)

        private var picWidth: Int? = null
        private var picHeight: Int? = null

        override fun doInBackground(vararg params: Int?): BitmapResult? {
            val vm = weakVm.get() ?: return null
            val bitmap = CommonTools.bitmapFromFile(path)
            if (bitmap != null){
                // The size is kept on the task and handed to the view model on the UI thread only
                // when the image is accepted, so a rejected image leaves the earlier size in place.
                picWidth = bitmap.width
                picHeight = bitmap.height
                // Only the size is needed from this full decode, so it is recycled at once; the
                // preview comes from a separate compressed decode.
                bitmap.recycle()
                // Same rule as checkInput(): for example, 1920x1080 is rejected and 4000x3000 goes
                // on.
                if ((picWidth ?: 0) < 2000 && (picHeight ?: 0) < 2000){
                    return BitmapResult(R.string.publish_errror_size)
                }
                return BitmapResult(null, CommonTools.compressImageFromFile(path))
            }
            return BitmapResult(R.string.publish_errror_read)
        }

        override fun onPostExecute(result: BitmapResult?) {
            val vm = weakVm.get() ?: return
            if (result?.error != null){
                ToastUtil.show(result.error)
            }else{
                vm.width = picWidth
                vm.height = picHeight
                // If the compressed decode returned null, the path and size are still accepted and
                // the preview is cleared.
                vm.onCompressFinish(result?.bitmap, path)
            }
        }
    }

    fun onCompressFinish(bitmap: Bitmap?, path: String?){
        picturePath = path
        pictureVisible.set(View.VISIBLE)
        publishHintVisible.set(View.GONE)
        activity.contentView?.picture?.setImageBitmap(bitmap)
    }

    override fun afterCreate() {
        // Every description change rebuilds the count hint and refreshes which of the preview and
        // the hint is shown.
        desc.addOnPropertyChangedCallback(object : android.databinding.Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val len = desc.get()?.length
                lenHint.set(CommonTools.resString(activity, R.string.publish_hint_len)?.format(len))
                // Calls the Int? overload, which only toggles visibility and shows no toast,
                // unlike the Boolean checkInput() that confirm uses.
                checkInput(len)
            }
        })
    }

    private fun resetStatus(){
        desc.set("")
        lenHint.set("0/30")
        pictureVisible.set(View.GONE)
        publishHintVisible.set(View.VISIBLE)
    }

    private fun publishStatus(){
        pictureVisible.set(View.VISIBLE)
        publishHintVisible.set(View.GONE)
    }

    private fun checkInput(len: Int? = null){
        // The len argument comes from the change callback; without it, the current description
        // length is used, with null counting as 0. Only a missing picture together with an empty
        // description resets the form; anything else shows the preview area.
        if (picturePath == null && (len ?: desc.get()?.length ?: 0) < 1) {
            resetStatus()
        }else{
            publishStatus()
        }
    }
}
