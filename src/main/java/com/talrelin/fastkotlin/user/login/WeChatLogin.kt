/*
 * Drives a WeChat OAuth login. doLogin sends a SendAuth request through a lazily created, app-wide
 * IWXAPI, and the result comes back through the shared callBack slot. The overload that takes a
 * secret wraps the caller's callback. When asked to, it exchanges the returned code over HTTP for
 * an access token, uses that token to fetch the user profile, and maps the profile to a
 * ThirdUserInfo. Each network step reports a failure or an empty body as errorCodeFailed, and init
 * must run before either doLogin.
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Context

import com.talrelin.fastkotlin.user.ThirdUserConfig
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import com.talrelin.fastkotlin.user.errorCodeFailed
import com.talrelin.fastkotlin.utils.IJson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeChatLogin : LoginHandler {

    companion object {

        /**
         * Held in the companion, so one instance is shared by every WeChatLogin; it is created
         * from the application context rather than an activity.
         */
        private var api: IWXAPI? = null
        /**
         * Static slot for the pending login; each doLogin overwrites it, so only the most recent
         * request's callback is reachable.
         */
        var callBack: LoginCallback? = null

        /**
         * Creates and registers the shared WeChat API on first use.
         */
        fun IWXAPI(context: Context): IWXAPI? {
            // Not synchronized; creation and registration happen only while api is still null.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(context.applicationContext, ThirdUserConfig.appId.weChatId, true)
                api?.registerApp(ThirdUserConfig.appId.weChatId)
            }
            return api
        }
    }

    /**
     * Must be set by init before doLogin, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    fun init(activity: Activity) :WeChatLogin {
        this.activity = activity
        IWXAPI(activity)
        return this
    }

    override fun doLogin(loginCallback: LoginCallback) {
        callBack = loginCallback
        val req = SendAuth.Req()
        // Requests the user-info scope so the later profile call is permitted.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"

        IWXAPI(activity)?.sendReq(req)
    }

    /**
     * With getAccessToken false the wrapper just forwards results; with true it treats the id of
     * the first success as the authorization code for the token exchange.
     */
    fun doLogin(loginCallback: LoginCallback?, secret: String, getAccessToken: Boolean = false) {

        val callback = object : LoginCallback {
            override fun onSuccess(userInfo: ThirdUserInfo) {
                if (getAccessToken)
                    this@WeChatLogin.getAccessToken(loginCallback, secret, userInfo.id)
                else loginCallback?.onSuccess(userInfo)
            }

            override fun onError(errorCode: Int) {
                loginCallback?.onError(errorCode) }
        }
        callBack = callback
        doLogin(callback)
    }

    private fun getAccessToken(loginCallback: LoginCallback?, wxSecret: String, code:String) {

        // Built on each exchange; relative paths in Http resolve against this base URL, and Gson
        // uses the project's shared instance.
        val http =
            Retrofit.Builder().baseUrl("https://api.weixin.qq.com/sns/")
                .addConverterFactory(
                    GsonConverterFactory.create(
                        IJson.gson)).build().create(
                Http::class.java)

        http.getAccessToken(
            ThirdUserConfig.appId.weChatId,
            wxSecret, code).clone().enqueue(object : Callback<WXAccessToken> {
            override fun onFailure(call: Call<WXAccessToken>?, t: Throwable?) {
                t?.printStackTrace()
                loginCallback?.onError(errorCodeFailed)
            }

            override fun onResponse(call: Call<WXAccessToken>?, response: Response<WXAccessToken>?) {
                // A null body, as Retrofit gives for a non-2xx response, counts as failure rather
                // than success.
                val result = response?.body()
                if (result != null)
                    getUserInfo(loginCallback, result, http)
                else loginCallback?.onError(errorCodeFailed)
            }
        })
    }

    /**
     * Reuses the Retrofit service from the token step, so both requests share the same base URL
     * and converter.
     */
    private fun getUserInfo(loginCallback: LoginCallback?,accessToken: WXAccessToken, http: Http) {

        http.getWXUserInfo(accessToken.openid, accessToken.access_token).clone()
            .enqueue(object : Callback<WXUserInfo> {
                override fun onFailure(call: Call<WXUserInfo>?, t: Throwable?) {
                    t?.printStackTrace()
                    loginCallback?.onError(errorCodeFailed)
                }

                override fun onResponse(
                    call: Call<WXUserInfo>?,
                    response: Response<WXUserInfo>?
                ) {
                    val body = response?.body()
                    if(body != null)
                          onUserInfoGet(body, loginCallback)
                    else loginCallback?.onError(errorCodeFailed)
                }
            })
    }

    private fun onUserInfoGet(userInfo: WXUserInfo, loginCallback: LoginCallback?) {

        val info = ThirdUserInfo(userInfo.openid, "unionid", "wechat")
        info.extra = userInfo.city
        info.avatar = userInfo.headimgurl
        info.valid = userInfo.sex == 1
        info.token = userInfo.province
        info.nickname = userInfo.nickname
        info.email = userInfo.unionid
        // Reached only after both requests succeed with non-null bodies.
        loginCallback?.onSuccess(info)
    }

    /**
     * Returns null until some instance has called IWXAPI or init.
     */
    fun api():IWXAPI? {
        return api
    }
}
