/*
 * Holds the report form logic. Submit checks the bound text, then sends the picture id and text
 * through PictureService using activity.request. It shows the server's message as a toast and
 * closes the screen when the request succeeds.
 */
package com.tornenix.tornenix.ui.report

import android.databinding.ObservableField
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.android.R
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService
import retrofit2.Call
import retrofit2.Response

class ReportViewModel(
    picId: Int?, val activity: ReportActivity,
    callback: ReportCallback? = null) : ReportDialog(activity, callback) {

    val content = ObservableField<String>()

    private val picId = picId

    override fun onSubmit() {
        super.onSubmit()
        val text = content.get()
        // Null text or fewer than five characters (for example, four) shows an error toast and
        // sends no request.
        if ((text?.length ?: 0) < 5) {
            ToastUtil.show(R.string.report_error_content)
            return
        }
        activity.request(object : HttpCallback<CommonResponse> {

            override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                val body = response?.body()
                // The toast and the finish both need a message in the body, so a successful body
                // without one leaves the screen open.
                body?.message?.let {
                    ToastUtil.show(it)
                    if (body != null && body.success()) {
                        activity.finish()
                    }
                }
            }
        }, HttpManager.createService(PictureService::class.java).reportPic(picId, text))
    }
}
