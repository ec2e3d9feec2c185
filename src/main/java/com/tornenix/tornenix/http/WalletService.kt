/*
 * Declares, for Retrofit, the wallet endpoints: recharge, share rewards, paged wallet records,
 * withdrawal, wallet-password codes and resets by phone or WeChat code, and a ticket request.
 * reChange uses the same wallet/rechange path and result type as UserService.rechange. Nothing is
 * sent until a returned Call is executed or enqueued.
 */
package com.tornenix.tornenix.http

import com.tornenix.tornenix.bean.WalletRecordBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The two getLikeAgainReward overloads differ only by the id argument. Without it, the call
 * reaches likeAgain/reward and yields an Int. With it, the id is put into the likeAgainReward path
 * and only a CommonResponse comes back.
 */
interface WalletService {

    /**
     * 充值
     */
    @GET("wallet/rechange")
    fun reChange(@Query("amount")amount:String) : Call<ResponseData<String>>

    /**
     * 分享获取秀金币
     */
    @GET("likeAgain/reward")
    fun getLikeAgainReward() : Call<ResponseData<Int>>

    /**
     * 取消点赞成功分享也获取秀金币
     */
    @GET("likeAgainReward/{id}")
    fun getLikeAgainReward(@Path("id")id:Int?) : Call<CommonResponse>

    /**
     * 红包相关记录
     */
    @GET("walletRecord/list")
    fun listRecord(@Query("pageNo")page:Int) : Call<ResponseList<WalletRecordBean>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("wallet/withdrawal")
    fun withdrawal(@Field("action")action:String, @Field("password")password:String, @Field("money")money:String) : Call<CommonResponse>

    /**
     * 修改密码验证码
     */
    @GET("wallet/findPwCode")
    fun setPwCode(@Query("action")action: String) : Call<CommonResponse>

    /**
     * 通过手机验证码设置密码
     */
    @FormUrlEncoded
    @POST("wallet/resetPw")
    fun setPwByPhone(@Field("code")code:String?, @Field("newPw")newPw:String?) : Call<CommonResponse>

    /**
     * 通过微信设置密码
     */
    @FormUrlEncoded
    @POST("wallet/resetPwForWechat")
    fun setPwByWeChat(@Field("code")code:String?, @Field("newPw")newPw:String?) : Call<CommonResponse>

    /**
     * 秀金币充值
     */
    @GET("wallet/ticket")
    fun ticket() : Call<ResponseData<String>>
}
