/*
 * Retrofit endpoints for the picture feed, likes, uploads, the user's own content, rankings,
 * reports and payment requests. Each method returns an unexecuted Call. Its body is parsed into
 * one of three wrappers: a bare CommonResponse, a ResponseData holding one value, or a
 * ResponseList holding items.
 */
package com.tornenix.tornenix.http

import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.bean.ReLikeBean
import com.tornenix.tornenix.model.PictureModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 图片
 */
interface PictureService {

    @GET("picture/index")
    fun indexList(@Query("pageNo") pageNo:Int, @Query("orderBy")orderBy:String):Call<PictureModel>

    /**
     * Retrofit rejects a null path value at call time, so callers must pass a real id here and in
     * the other path-based endpoints, even though the types allow null.
     */
    @POST("picture/{id}/like")
    fun likePic(@Path("id")id:Int?) : Call<ResponseData<Picture>>

    @POST("picture/{id}/likeAgain")
    fun likeAgain(@Path("id") id:Int?) : Call<ResponseData<ReLikeBean>>

    @GET("picture/myContent")
    fun myContent(@Query("pageNo")page:Int) : Call<ResponseList<Picture>>

    @POST("requstPay/{id}")
    fun requestPay(@Path("id")id: String?) : Call<CommonResponse>

    /**
     * Retrofit leaves null field arguments out of the form body, so optional red packet or voice
     * fields can be passed as null; the returned data is an Int.
     */
    @FormUrlEncoded
    @POST("picture/post")
    fun upload(@Field("width")width:Int?, @Field("height")height:Int?, @Field("url")url:String?, @Field("desc")desc:String?,
                      @Field("redPacketMoney")money:Int?, @Field("redPacketNum")redPacketNum:Int?, @Field("voiceLen")voiceLen:Int?,
                        @Field("voiceUrl")voiceUrl: String?) : Call<ResponseData<Int>>

    /**
     * 排行榜数据
     */
    @GET("rank/{id}")
    fun listWeek(@Path("id") type:String?, @Query("pageNo")pageNo:Int) : Call<ResponseList<Picture>>

    /**
     * 举报照片
     */
    @FormUrlEncoded
    @POST("picture/{id}/report")
    fun reportPic(@Path("id")id:Int?, @Field("content")content:String?) : Call<CommonResponse>

}
