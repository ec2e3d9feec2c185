/*
 * Declares, for Retrofit, the account endpoints: logins by phone code, password, WeChat code or
 * authorization code, password reset and change, version check, logout, paged messages, profile
 * edits, wallet and rewards. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Every login-style method, plus resetPw and changePw, decodes into
 * Login<LoginInfo>, while plain requests return CommonResponse.
 */
package com.tornenix.tornenix.http

import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.model.MessageModel
import com.tornenix.tornenix.model.SystemMsg
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.model.VersionBean
import com.tornenix.tornenix.model.WalletDetail
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户相关接口
 */
interface UserService {

    /**
     * Retrofit leaves out a null query value, so a null phone sends the request with only the
     * code.
     */
    @GET("phoneCodeLogin")
    fun phoneCodeLogin(@Query("phone")phone:String?, @Query("code")code:String) : Call<Login<LoginInfo>>

    @GET("loginCode")
    fun loginCode(@Query("phone")phone: String, @Query("action")action:String) : Call<CommonResponse>

    /**
     * Methods marked FormUrlEncoded send their Field values in a form body, not the URL, and a
     * null password or userName is left out of that body.
     */
    @FormUrlEncoded
    @POST("pwLogin")
    fun pwLogin(@Field("password")password:String?, @Field("userName")userName: String?) : Call<Login<LoginInfo>>

    @GET("weChatLogin")
    fun weChatLogin(@Query("code")code: String) : Call<Login<LoginInfo>>

    @GET("findPwCode")
    fun findPwCode(@Query("phone")phone:String, @Query("action")action:String) : Call<CommonResponse>

    @FormUrlEncoded
    @POST("resetPw")
    fun resetPw(@Field("code")code:String?, @Field("phone")phone: String?, @Field("newPw")pw:String?) : Call<Login<LoginInfo>>

    /**
     * Only the new password is sent, and nothing in this call names the user.
     */
    @FormUrlEncoded
    @POST("changePw")
    fun changePw(@Field("newPw")newPw:String?) : Call<Login<LoginInfo>>

    @GET("version")
    fun checkVersion() : Call<ResponseData<VersionBean>>

    @POST("logout")
    fun logout() : Call<CommonResponse>

    @GET("token")
    fun refreshToken(@Query("authorizationCode")authorizationCode: String): Call<Login<LoginInfo>>

    /**
     * pageNo picks the page, and myMessage and systemMsg decode into different response types.
     */
    @GET("user/myMessage")
    fun myMessage(@Query("pageNo")page:Int) : Call<MessageModel>

    @GET("sysMsg/list")
    fun systemMsg(@Query("pageNo")page:Int) : Call<ResponseList<SystemMsg>>

    /**
     * 编辑资料
     */
    @FormUrlEncoded
    @POST("user/userInfo")
    fun updateUserInfo(@FieldMap map: HashMap<String, String?>) : Call<ResponseData<UserInfo>>

    /**
     * 我的红包
     */
    @GET("wallet/detail")
    fun walletDetail() : Call<ResponseData<WalletDetail>>

    /**
     * 充值
     */
    @GET("wallet/rechange")
    fun rechange(@Query("amount")amount: String) : Call<ResponseData<String>>

    /**
     * 打赏列表
     */
    @GET("user/reward")
    fun rewardList(@Query("pageNo")pageNo:Int) : Call<ResponseList<RewardBean>>

}
