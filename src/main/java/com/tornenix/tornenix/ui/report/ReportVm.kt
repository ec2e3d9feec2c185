/*
 * Holds the report form state and sends a report for the given picture id. On submit, the bound
 * reportContent text is checked first, then posted through the picture service while the activity
 * runs the call. The server message is toasted, and the screen closes only when the response
 * reports success.
 */
package com.tornenix.tornenix.ui.report

import android.databinding.ObservableField

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService

import retrofit2.Call
import retrofit2.Response

class ReportVm(val id: Int?, val activity: ReportActivity, analytics: ReportClick? = null) : ReportEvent(activity, analytics){

    var reportContent: ObservableField<String> = ObservableField()

    override fun submit() {
        // This runs before validation, so the analytics listener sees every tap, including
        // rejected ones.
        super.submit()
        val content = reportContent.get()
        // Null content counts as length 0, so an empty field is rejected just like four characters
        // such as "abcd".
        val length = content?.length ?: 0
        // the report text needs at least 5 characters
        if (length < 5){
            ToastUtil.show(R.string.report_error_content)
            return
        }
        activity.getNetData(object: HttpManager.HttpResult<CommonResponse>{
            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                // When the body or its message is null, no toast appears and the screen stays
                // open, even if the call succeeded.
                response?.body()?.message?.let {
                    ToastUtil.show(it)
                    if (response.body()?.success() == true){
                        activity.finish()
                    }
                }
            }

            override fun failed(call: Call<CommonResponse>?, t: Throwable?) {
                super.failed(call, t)
            }
        }, HttpManager.service(PictureService::class.java).reportPic(id, content))
    }
}
