/*
 * Retrofit declarations for the WeChat OAuth token exchange and user-info lookup; both paths are
 * absolute URLs, so the builder's base URL is not used, and grant_type is fixed in the token
 * query.
 */
package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.WXAccessToken
import com.talrelin.fastkotlin.user.WXUserInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WXApiService {

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    fun getAccessToken(@Query("appid") appid: String, @Query("secret") secret: String,
                       @Query("code") code: String): Call<WXAccessToken>

    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getUserInfo(@Query("openid") openId: String, @Query("access_token") accessToken: String): Call<WXUserInfo>
}
