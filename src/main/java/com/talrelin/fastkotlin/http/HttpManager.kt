/*
 * Holds one lazily built Retrofit instance, configured from a base URL, a single shared header and
 * param interceptor, and optional body logging. createService builds Retrofit on first use, but
 * only if the base URL passes UrlChecker, so setBaseUrl and addHeader must come first. A later
 * setBaseUrl does not change an existing instance unless createRetrofit runs again. sendRequest
 * enqueues a copy of a Call and reports the result on the main thread, first to the global
 * callback and then to the per-request one.
 */
package com.talrelin.fastkotlin.http

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.util.JsonHelper
import com.talrelin.fastkotlin.util.UrlChecker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 单例http请求客户端，初始化方法：
 * HttpManager.addHeader("Authorization", "Bearer ${token}");    //设置token
 * HttpManager.setBaseUrl(baseUrl)
 */
@Suppress("unused", "WeakerAccess")
object HttpManager {

    private var retrofit: Retrofit? = null
    private var baseUrl = ""
    private const val TIMEOUT_SECONDS = 15L

    // 网络请求日志默认不打印
    private var loggingEnabled = false
    /**
     * Star-projected so one callback can serve every response type; generics are erased, so the
     * cast on each response succeeds whenever this is non-null.
     */
    private var globalCallback: HttpCallback<*>? = null

    /**
     * One instance, fed by addHeader and addParam, is added to every client built here.
     */
    private var params = HeaderInterceptor()

    interface HttpCallback<T> {
        fun onSuccess(call: Call<T>?, response: Response<T>?)
        // The empty default lets implementors override only onSuccess.
        @Suppress("UNUSED_PARAMETER") fun onFailure(call: Call<T>?, t: Throwable?) {}
    }

    /**
     * Read at each call. Missing network info counts as available.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = FastApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo yields true.
        return cm.activeNetworkInfo?.isAvailable ?: true
    }

    fun addHeader(key: String, value: String) = params.addHeader(key, value)

    fun addParam(key: String, value: String?) = params.addParam(key, value)

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    /**
     * 网络请求工厂
     */
    fun createOkHttpBuilder(): OkHttpClient.Builder {

        val client = OkHttpClient.Builder()
        client.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        if (loggingEnabled) {
            // 打印网络请求日志
            val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                // 网络请求日志
                Log.e("网络请求:", message)
            }).setLevel(HttpLoggingInterceptor.Level.BODY)
            client.addNetworkInterceptor(logging).build()
        }

        // 设置url参数 or header 拦截器
        client.addInterceptor(params)

        // Returned unbuilt so callers can add more settings before build().
        return client

    }

    /**
     * 创建retrofit
     */
    fun createRetrofit() {

        // Each call replaces the cached instance with one backed by a fresh client.
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.gson()))
                .client(createOkHttpBuilder().build())
                // callbacks run on the main thread, as Retrofit does by default on Android
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
    }

    /**
     * 创建定义好的网络请求
     */
    fun <T> createService(service: Class<T>): T {

        // With an invalid base URL, retrofit stays null and the next line throws.
        if (retrofit == null && UrlChecker.isValid(baseUrl))
            createRetrofit()

        return retrofit?.create(service) ?: throw RuntimeException("please call HttpManager.setBaseUrl(url) before use")
    }

    fun <T> setGlobalCallback(httpResult: HttpCallback<T>) {
        globalCallback = httpResult
    }

    /**
     * [callback] 业务层自定义的网络请求成功失败回调监听
     */
    fun <T> sendRequest(callback: HttpCallback<T>?, call: Call<T>?): Boolean {

        // Returns false without calling any callback.
        if (call == null || !isNetworkAvailable())
            return false

        // A Retrofit Call runs only once, so enqueueing a clone lets the same Call be passed
        // again.
        val c = call.clone()

        c.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {

                @Suppress("UNCHECKED_CAST")
                val tempCallback = globalCallback as? HttpCallback<T>

                // The global callback runs before the per-request one.
                tempCallback?.onSuccess(call, response)
                callback?.onSuccess(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {

                t.printStackTrace()

                @Suppress("UNCHECKED_CAST")
                val tempCallback = globalCallback as? HttpCallback<T>

                tempCallback?.onFailure(call, t)
                callback?.onFailure(call, t)
            }
        })

        // True only means the request was enqueued, not that it succeeded.
        return true
    }
}
