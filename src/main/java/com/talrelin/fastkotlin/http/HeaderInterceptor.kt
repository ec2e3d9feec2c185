/*
 * Adds stored headers to every outgoing OkHttp request and merges stored key/value parameters
 * either into a form POST body or into the query string of a non-POST request. addHeader and
 * addParam fill two maps, and intercept reads a copy of both on each call. isFormPost picks the
 * path: a form body is read out as text, keys it already holds are skipped, and the rest are
 * appended after it. A POST that is not a form gets only the headers.
 */
package com.talrelin.fastkotlin.http

import com.talrelin.fastkotlin.util.ParamUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class HeaderInterceptor : Interceptor {

    /**
     * Read in intercept as this.headers, because a local of the same name shadows it there.
     */
    private val headers = HashMap<String, String>()
    private val bodyParams = HashMap<String, String>()

    // if value is what you want to remove, pass null
    fun addHeader(key: String, value: String?): HeaderInterceptor {

        // Keys for which ParamUtil.isIgnored is true leave the map unchanged; the builder is still
        // returned for chaining.
        if (ParamUtil.isIgnored(key)) {
            return this
        }
        if (null != value) {
            headers[key] = value
        } else {
            headers.remove(key)
        }
        return this
    }

    // if value is what you want to remove, pass null
    fun addParam(key: String, value: String?): HeaderInterceptor {

        if (ParamUtil.isIgnored(key)) {
            return this
        }
        if (null != value) {
            bodyParams[key] = value
        } else {
            bodyParams.remove(key)
        }
        return this
    }

    /**
     * A form POST is a POST with a body whose subtype is x-www-form-urlencoded or missing; a
     * multipart body, subtype form-data, gives false.
     */
    private fun isFormPost(request: Request?): Boolean {

        if (null == request) return false

        if (!request.method().equals("POST", ignoreCase = true)) return false

        val body = request.body() ?: return false
        val mediaType = body.contentType()
        val subType = mediaType?.subtype()
        return subType == null || subType.equals("x-www-form-urlencoded", ignoreCase = true)
    }

    private fun bodyToString(body: RequestBody?): String {

        try {
            val buffer = Buffer()
            if (body != null) body.writeTo(buffer) else return ""
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // Copies of the stored maps, so the loops below work on a snapshot for this one request.
        val params = HashMap<String, String>()
        val headers = HashMap<String, String>()
        params.putAll(bodyParams)
        headers.putAll(this.headers)

        val urlBuilder = original.url().newBuilder()
        if (isFormPost(original)) {

            val formBodyBuilder = FormBody.Builder()

            val oldBody = bodyToString(original.body())
            // Keys already in the old body win: a stored param with the same key is not added, so
            // the caller's value is kept.
            val exists = ParamUtil.parse(oldBody)
            for (map in params) {
                val key = map.key
                val value = map.value
                if (!exists.containsKey(key)) {
                    formBodyBuilder.add(key, value)
                }
            }
            val newBody = formBodyBuilder.build()
            // Joins old and new text with "&" only when there is old text, e.g. old "a=1" plus
            // stored b=2 gives "a=1&b=2", while an empty old body gives "b=2".
            val allBody = "$oldBody${if (oldBody.isNotEmpty()) "&" else ""}${bodyToString(newBody)}"
            // The merged body is always sent as urlencoded UTF-8, whatever content type the
            // original body had.
            val newBuilder = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), allBody
            )
            requestBuilder.post(newBuilder)
        } else if (!original.method().equals("POST", ignoreCase = true)) {

            // A URL without a query gives a null encodedQuery, which is parsed as "" so every
            // stored param is added.
            val exists = ParamUtil.parse(original.url().encodedQuery() ?: "")
            for (map in params) {
                val key = map.key
                val value = map.value
                if (!exists.containsKey(key)) {
                    urlBuilder.addQueryParameter(key, value)
                }
            }
        }

        // addHeader appends rather than replaces, so a name the request already carries gets a
        // second value.
        for (map in headers) {
            requestBuilder.addHeader(map.key, map.value)
        }
        // Set on every path; for POSTs the builder still holds the unchanged original URL.
        requestBuilder.url(urlBuilder.build())

        return chain.proceed(requestBuilder.build())
    }
}
