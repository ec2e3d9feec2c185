/*
 * Shares a ShareInfo to WeChat, either as an image or as a webpage card. attachActivity must run
 * first, because it supplies the activity for image loading and creates the WxLoginManager whose
 * API sends the request. shareWithFallback picks an image source, loads it through GlideLoader,
 * and the callback routes to shareImage or shareWebpage. Both of those build a SendMessageToWX.Req
 * whose scene is chat when session is true and timeline otherwise.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.graphics.Bitmap
import com.talrelin.fastkotlin.glide.GlideCallback
import com.talrelin.fastkotlin.glide.GlideLoader
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.util.UrlChecker
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.login.WxLoginManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

class WeChatShareTarget : ShareTarget{

    private var loginHelper: WxLoginManager? = null
    private var activity : Activity? = null
    /**
     * Edge length in pixels of the square thumbnail; createScaledBitmap stretches to 80x80 without
     * keeping the aspect ratio.
     */
    private var thumbSize: Int = 80

    override fun share(shareInfo: ShareInfo) {
        // The plain share always posts to the timeline, because session is false.
        shareWithFallback(shareInfo, false)
    }

    fun shareWithFallback(shareInfo:ShareInfo, session: Boolean) {

        var size = thumbSize
        var url = shareInfo.iconUrl

        // An image share is chosen when thumbUrl is valid or a cached icon exists. In that case
        // thumbUrl is loaded with size 0 instead of thumbSize; otherwise iconUrl is loaded at 80.
        val useUrl = UrlChecker.isValid(shareInfo.thumbUrl) || shareInfo.cachedIcon != null

        if (useUrl) {
            url = shareInfo.thumbUrl
            size = 0
        }

        GlideLoader.load(activity, url, size, size, object : GlideCallback {
            override fun onResult(bitmap: Bitmap?) {
                if (useUrl) {
                    // If the load fails, the cached icon is used instead, and when there is no
                    // cached icon the share is silently dropped.
                    val b = bitmap ?: (shareInfo.cachedIcon ?: return)
                    shareImage(b, session)
                } else {
                    // If the load fails on the webpage path, the icon from loadIcon is used; if
                    // that is also null, shareWebpage returns without sending.
                    shareWebpage(shareInfo, bitmap ?: shareInfo.loadIcon(activity), session)
                }
            }
        })
    }

    fun shareImage(bitmap: Bitmap, session: Boolean) {

        val imageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage(imageObject)

        // The full bitmap goes in the image object, while only this 80x80 copy is compressed into
        // thumbData.
        val thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true)
        val thumbData = BitmapHelper.compress(thumb)
        msg.thumbData = BitmapHelper.toByteArray(thumbData)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = if (session) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // When attachActivity was never called, loginHelper is null and no request is sent, with
        // no error.
        loginHelper?.getCurrentApi()?.sendReq(req)
    }

    private fun shareWebpage(shareInfo: ShareInfo, bitmap: Bitmap?, session: Boolean) {

        // A webpage share needs a thumbnail, so a null bitmap ends the share here.
        bitmap ?: return

        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        val textObj = WXWebpageObject()
        textObj.webpageUrl = shareInfo.link

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(textObj)
        msg.description = shareInfo.content
        msg.title = shareInfo.title

        val thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true)
        val thumbData = BitmapHelper.compress(thumb ?: shareInfo.loadIcon(activity))
        msg.thumbData = BitmapHelper.toByteArray(thumbData)

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = if (session) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        // 调用api接口发送数据到微信
        loginHelper?.getCurrentApi()?.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current time in milliseconds to the type, so "img" at time 12345 gives
        // "img12345"; a null type gives the bare time.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun attachActivity(activity: Activity): WeChatShareTarget {

        this.activity = activity
        // The manager is created only once. Later calls only replace the activity field, and the
        // manager stays bound to the first activity it was given.
        if (loginHelper != null) return this

        loginHelper = WxLoginManager()
        loginHelper?.withActivity(activity)
        return this
    }
}
