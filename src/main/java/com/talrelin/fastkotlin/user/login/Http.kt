/*
 * Retrofit declarations for the WeChat OAuth token exchange, the WeChat profile lookup and the
 * Weibo profile lookup; each returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import com.talrelin.fastkotlin.user.WbUserInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Http {

    /**
     * grant_type is fixed in the URL, so only appid, secret and code are passed per call.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    fun getAccessToken(@Query("appid") appId:String, @Query("secret") secret:String, @Query("code") code:String):Call<WXAccessToken>

    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWXUserInfo(@Query("openid") openId:String, @Query("access_token") accessToken: String):Call<WXUserInfo>

    @GET("https://api.weibo.com/2/users/show.json")
    fun getWbUserInfo(@Query("access_token") accessToken: String,
                      @Query("uid") uid:String):Call<WbUserInfo>
}
