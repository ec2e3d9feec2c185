package com.tornenix.tornenix.http

import com.tornenix.tornenix.bean.WalletRecordBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wallet endpoints. reChange shares the wallet/rechange path with UserService.rechange. The two
 * getLikeAgainReward overloads hit different paths, picked by whether an id is passed.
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
    @GET("wallet/withdrawal")
    fun withdrawal(@Query("action")action:String, @Query("password")password:String, @Query("money")money:String) : Call<CommonResponse>

    /**
     * 修改密码验证码
     */
    @GET("wallet/findPwCode")
    fun setPwCode(@Query("action")action: String) : Call<CommonResponse>

    /**
     * 通过手机验证码设置密码
     */
    @GET("wallet/resetPw")
    fun setPwByPhone(@Query("code")code:String?, @Query("newPw")newPw:String?) : Call<CommonResponse>

    /**
     * 通过微信设置密码
     */
    @GET("wallet/resetPwForWechat")
    fun setPwByWeChat(@Query("code")code:String?, @Query("newPw")newPw:String?) : Call<CommonResponse>

    /**
     * 秀金币充值
     */
    @GET("wallet/ticket")
    fun ticket() : Call<ResponseData<String>>
}
