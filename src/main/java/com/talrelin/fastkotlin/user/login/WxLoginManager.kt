/*
 * Runs WeChat login: a shared SDK handle sends an auth request, and the caller's callback is
 * stored in the public companion field loginCallback. With a secret, the auth result can be
 * exchanged over HTTP for an access token and then the user profile, which is mapped into
 * ThirdUserInfo. Call withActivity before startLogin or loginWithSecret, because both need the
 * activity field. Each HTTP step reports errorCodeFailed on network failure or an empty body.
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Context
import com.talrelin.fastkotlin.util.JsonHelper
import com.talrelin.fastkotlin.user.AppInfoHolder
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import com.talrelin.fastkotlin.user.errorCodeFailed
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WxLoginManager(){

    private lateinit var activity: Activity

    companion object {
        /**
         * One SDK handle shared by all instances, created on the first initApi call.
         */
        private var api:IWXAPI? = null
        var loginCallback: LoginCallback? = null

        /**
         * Creates and registers the handle only once, using the application context; later calls
         * return the cached handle even if the app id has changed.
         */
        fun initApi(context: Context):IWXAPI? {

            if (null == api) {
                api = WXAPIFactory.createWXAPI(context.applicationContext, AppInfoHolder.appId.weChatId, true)
                api?.registerApp(AppInfoHolder.appId.weChatId)
            }
            return api
        }
    }

    fun getCurrentApi() = api

    /**
     * startLogin reads the lateinit activity, so this must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    fun withActivity(activity:Activity):WxLoginManager{

        this.activity = activity
        initApi(activity)
        return this
    }

    /**
     * 启动微信登录
     */
    fun startLogin(loginCallback: LoginCallback) {

        // Overwrites any callback left by an earlier, unfinished login.
        WxLoginManager.loginCallback = loginCallback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        initApi(activity)?.sendReq(req)
    }

    /**
     * When needAccessToken is true, the id of the first result is treated as the authorization
     * code and exchanged for a token and profile; otherwise the first result passes straight
     * through.
     */
    fun loginWithSecret(callback: LoginCallback?, secret:String, needAccessToken:Boolean = false){

        val listener = object :LoginCallback{
            override fun onSuccess(userInfo: ThirdUserInfo) {

                if (needAccessToken){
                    requestAccessToken(callback, secret, userInfo.id)
                }else{
                    callback?.onSuccess(userInfo)
                }
            }

            override fun onError(code: Int) {
                callback?.onError(code)
            }
        }
        loginCallback = listener
        startLogin(listener)
    }

    private fun requestAccessToken(callback: LoginCallback?, secret:String, code:String){

        // A new client is built for each exchange and handed on to fetchUserInfo.
        val http = Retrofit.Builder().baseUrl("https://api.weixin.qq.com/sns/")
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.gson()))
                .build().create(WXApiService::class.java)

        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread.
        http.getAccessToken(AppInfoHolder.appId.weChatId, secret, code).clone().enqueue(object : Callback<WXAccessToken> {
            override fun onFailure(call: Call<WXAccessToken>?, t: Throwable?) {
                t?.printStackTrace()
                callback?.onError(errorCodeFailed)
            }
            override fun onResponse(call: Call<WXAccessToken>?, response: Response<WXAccessToken>?) {
                val token = response?.body()
                // Non-2xx responses also arrive here with a null body, so they are reported as
                // errors.
                if (null == token) callback?.onError(errorCodeFailed)
                else fetchUserInfo(callback, token, http)
            }
        })
    }

    private fun fetchUserInfo(callback: LoginCallback?, token:WXAccessToken, wxApi:WXApiService){

        wxApi.getUserInfo(token.openid, token.access_token).clone().enqueue(object : Callback<WXUserInfo>{
            override fun onFailure(call: Call<WXUserInfo>?, t: Throwable?) {
                t?.printStackTrace()
                callback?.onError(errorCodeFailed)
            }

            override fun onResponse(call: Call<WXUserInfo>?, response: Response<WXUserInfo>?) {
                val info = response?.body()
                if (null == info) callback?.onError(errorCodeFailed)
                else deliverUserInfo(info, callback)
            }
        })
    }

    private fun deliverUserInfo(info:WXUserInfo, callback: LoginCallback?){

        // The profile is spread over ThirdUserInfo: headimgurl to avatar, city to extra, province
        // to token, unionid to email, and valid is true only when sex equals 1.
        val userInfo = ThirdUserInfo(info.openid, "unionid", "wechat")
        userInfo.avatar = info.headimgurl
        userInfo.extra = info.city
        userInfo.valid = info.sex == 1
        userInfo.nickname = info.nickname
        userInfo.token = info.province
        userInfo.email = info.unionid
        callback?.onSuccess(userInfo)
    }
}
