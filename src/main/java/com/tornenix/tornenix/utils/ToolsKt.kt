/*
 * Helpers shared by several screens. They open a URL in the in-app web view, taking the title from
 * a resource id or from plain text. They also build the app's folder under the public Pictures
 * directory and download a picture into it, skipping files already saved. downloadPic relies on
 * tornenixDir to create the folder before the file path is used.
 */
@file:JvmName("ToolsKt")

package com.tornenix.tornenix.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.talrelin.fastkotlin.IApplication
import com.talrelin.fastkotlin.http.FileAPI
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.ui.webview.WebViewActivity
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun viewUrl(activity: Activity?, url: String, titleResId: Int?, title: String? = null){

    val istent = Intent(activity, WebViewActivity::class.java)
    istent.putExtra("url", url)
    // The resource id wins over the plain title when both are given.
    istent.putExtra("title", getTitle(titleResId, title))
    // With a null activity, the intent is built but never started.
    activity?.startActivity(istent)
}

fun getTitle(titleResId: Int?, title: String?): String{

    titleResId?.let {

        // An id whose string cannot be read yields an empty title rather than falling back to
        // title.
        return CommonTools.resString(IApplication.application, it)?:""
    }

    return title?:""
}

fun tornenixDir(dirName: String? = null):String{

    val sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val file = File(sdcard.absolutePath + "/tornenix")
    // mkdir creates one level only and its result is not checked, so the path is returned whether
    // or not creation worked.
    if (!file.exists()){
        file.mkdir()
    }
    dirName?.let {

        val tmp = File(file.absolutePath + "/" + it)
        if (!tmp.exists()){
            tmp.mkdir()
        }

        return tmp.absolutePath
    }

    return file.absolutePath
}

fun downloadPic(url: String){

    // The name comes from the URL, so two URLs ending in the same file name map to one file, and
    // the second is treated as already saved.
    val fileName = FileAPI.getFileNameFromUrl(url)
    val file = File(tornenixDir() + "/" + fileName)
    if (file.exists()){

        ToastUtil.show(CommonTools.resString(IApplication.application, R.string.save_dir)?.let {
            String.format(it, file.absolutePath)
        } ?: "")

        return
    }

    FileAPI.initByUrlAndListener(url, null).startDownload(object: Callback<ResponseBody>{

        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

            ToastUtil.show(R.string.down_failed)
        }

        // Shows the save path whenever any response arrives; onFailure covers calls that got no
        // response.
        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

            ToastUtil.show(CommonTools.resString(IApplication.application, R.string.save_dir)?.let {
                String.format(it, file.absolutePath)
            } ?: "")
        }

    }, file)
}
