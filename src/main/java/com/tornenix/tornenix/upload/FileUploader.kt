package com.tornenix.tornenix.upload

import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.tornenix.http.ResponseData
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.net.URLConnection

/**
 * Uploads a local file to the server's storage ("upload", multipart part "file") and hands back
 * the absolute URL it answers, or null on failure. The callback runs off the UI thread.
 */
object FileUploader {

    interface UploadCallback {
        fun onUploaded(url: String?)
    }

    interface UploadService {
        @Multipart
        @POST("upload")
        fun upload(@Part file: MultipartBody.Part): Call<ResponseData<String>>
    }

    /**
     * send runs on a new thread every time, so the callback is called once and never on the
     * caller's thread.
     */
    fun upload(path: String?, callback: UploadCallback) {
        Thread { callback.onUploaded(send(path)) }.start()
    }

    private fun send(path: String?): String? {
        // A null path, a missing file or a directory all end in onUploaded(null) without a
        // request.
        val file = File(path ?: return null)
        if (!file.isFile) return null
        // An unknown extension, e.g. "a.xyz", falls back to application/octet-stream.
        val type = MediaType.parse(URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(type, file))
        return try {
            val body = HttpManager.createService(UploadService::class.java).upload(part).execute().body()
            // A missing body or a false success() both give null; otherwise data is the URL.
            if (body != null && body.success()) body.data else null
        } catch (e: Exception) {
            // Network and parse errors come back as null rather than ending the thread.
            e.printStackTrace()
            null
        }
    }
}
