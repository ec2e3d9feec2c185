/*
 * Checks that HeaderInterceptor adds its common header and parameter to each outgoing request
 * without overriding a value the request already carries. On a GET the parameter goes into the
 * query, and on a form POST it goes into the body. send builds a client whose second interceptor
 * records the request as HeaderInterceptor left it, then answers with an empty 200 itself, so the
 * loopback URLs never need a listener.
 */
package com.talrelin.fastkotlin.http

import com.talrelin.fastkotlin.util.ParamUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The common headers and params every call of the app carries (RefreshTokenTask stores them). */
class HeaderInterceptorTest {

    /**
     * Written by the capturing interceptor during execute and read by send straight after, so it
     * always holds the latest request.
     */
    private var sent: Request? = null

    /**
     * A fresh interceptor and client for each call, so settings from one request cannot carry into
     * the next.
     */
    private fun send(request: Request): Request {
        val interceptor = HeaderInterceptor().addHeader("Authorization", "token").addParam("size", "20")
        // Interceptors added with addInterceptor run in the order they are added, so this one sees
        // the rewritten request; it never calls chain.proceed, so no connection is made.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build()
        }).build()
        // execute is synchronous, so sent is set by the time it returns; close releases the empty
        // body.
        client.newCall(request).execute().close()
        return sent!!
    }

    @Test
    fun getCallsGetTheParamOnceInTheQueryAndTheHeader() {
        val plain = send(Request.Builder().url("http://127.0.0.1/picture/index?pageNo=1").build())
        // The parameter is appended after the query the request already had, giving pageNo=1 then
        // size=20.
        assertEquals("pageNo=1&size=20", plain.url().encodedQuery())
        assertEquals("token", plain.header("Authorization"))

        val own = send(Request.Builder().url("http://127.0.0.1/picture/index?size=5").build())
        // A request that already has size=5 keeps it, and no second size value is added.
        assertEquals(listOf("5"), own.url().queryParameterValues("size"))
    }

    @Test
    fun formPostsGetTheParamInTheBodyUnlessTheyHaveIt() {
        val form = send(Request.Builder().url("http://127.0.0.1/picture/post")
                .post(FormBody.Builder().add("desc", "hi").build()).build())
        // The form field is appended to the body after the request's own field, and the URL gets
        // no query.
        assertEquals("desc=hi&size=20", Buffer().also { form.body()!!.writeTo(it) }.readUtf8())
        assertEquals("http://127.0.0.1/picture/post", form.url().toString())

        val own = send(Request.Builder().url("http://127.0.0.1/picture/post")
                .post(FormBody.Builder().add("size", "5").build()).build())
        // Parsing the body into a map shows a single size entry, the request's own value of 5.
        assertEquals(mapOf("size" to "5"), ParamUtil.parse(Buffer().also { own.body()!!.writeTo(it) }.readUtf8()))
    }
}
