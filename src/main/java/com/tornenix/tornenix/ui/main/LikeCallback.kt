/*
 * Handles the result of a like request for one picture. Either outcome makes the tapped view
 * clickable again. A successful body copies the server's liked flag and like count onto the
 * picture and notifies its observers, and any other response shows its message as a toast.
 */
package com.tornenix.tornenix.ui.main

import android.view.View
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.http.ResponseData
import retrofit2.Call
import retrofit2.Response

class LikeCallback(private val view: View?, private val picture: Picture)
    : HttpManager.HttpCallback<ResponseData<Picture>> {

    override fun onSuccess(call: Call<ResponseData<Picture>>?, response: Response<ResponseData<Picture>>?) {
        view?.setClickable(true)
        val message = response?.body()?.message
        val data = response?.body()?.data

        if (response != null && response.body()?.success() == true) {
            picture.liked = data?.liked
            picture.likeNum = data?.likeNum
            picture.notifyChange()
        } else {
            ToastUtil.show(message ?: "")
        }
    }

    override fun onFailure(call: Call<ResponseData<Picture>>?, t: Throwable?) {
        super.onFailure(call, t)
        view?.setClickable(true)
    }

}
