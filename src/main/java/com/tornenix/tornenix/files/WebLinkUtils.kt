/*
 * Helpers for opening a web page in WebViewActivity and for saving downloads under the public
 * Pictures folder. openWebView puts the url and a title from resolveTitle into the intent.
 * downloadFile builds its target path from getSaveDir plus a name taken from the url. It skips the
 * request when that file already exists.
 */
package com.tornenix.tornenix.files

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.DownloadTask
import com.tornenix.android.R
import com.tornenix.tornenix.ui.webview.WebViewActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * A null activity makes the call do nothing. For the title, resolveTitle(null, "Help") gives
 * "Help", and a non-null integer wins over s.
 */
fun openWebView(activity: Activity?, url: String, integer: Int?, s: String? = null){
    activity ?: return

    val webIntent = Intent(activity, WebViewActivity::class.java)
    webIntent.putExtra("url", url)
    webIntent.putExtra("title", resolveTitle(integer, s))
    activity.startActivity(webIntent)
}

/**
 * A non-null resource id always takes priority, even when s is also given. If the lookup yields
 * null, or if neither argument is given, the title is the empty string.
 */
fun resolveTitle(integer: Int?, s: String?) : String{
    return when{
        integer != null -> BitmapHelper.getString(FastApplication.application, integer) ?: ""
        else -> s ?: ""
    }
}

/**
 * Returns Pictures/tornenix, or Pictures/tornenix/<s> when s is given, creating each missing folder one
 * level at a time.
 */
fun getSaveDir(s: String? = null) : String{

    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val file = File(dir.absolutePath + "/tornenix")

    if (!file.exists()) {
        file.mkdir()
    }

    if(s != null){

        val subFile = File(file.absolutePath + "/$s")
        if(!subFile.exists()){
            subFile.mkdir()
        }
        return subFile.absolutePath
    }

    return file.absolutePath
}

fun downloadFile(url: String){

    // The target path is getSaveDir() plus the name derived from the url, so the file always lands
    // in the top tornenix folder, never a subfolder.
    val fileName = DownloadTask.getFileName(url)
    val file = File(getSaveDir() + "/$fileName")

    // An existing file counts as already saved: the user sees the save-path message, and no
    // download task is created.
    if(file.exists()){
        ToastUtil.show(
                BitmapHelper.getString(
                        FastApplication.application,
                        R.string.save_dir)?.format(file.absolutePath) ?: "")
        return
    }
    // The target file is passed to start after the callback, and neither callback touches the file
    // itself.
    DownloadTask.create(url, null).start(object : Callback<ResponseBody>{

        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
            ToastUtil.show(R.string.down_failed)
        }

        // This shows the same path message as the existing-file branch, and the response object is
        // not read here.
        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

            ToastUtil.show(
                    BitmapHelper.getString(
                            FastApplication.application,
                            R.string.save_dir)?.format(file.absolutePath) ?: "")
        }
    }, file)
}
