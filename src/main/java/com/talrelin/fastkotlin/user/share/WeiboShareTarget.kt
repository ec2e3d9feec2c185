/*
 * Shares a ShareInfo to Weibo through a separate activity. The activity field must be set before
 * share, which stores the info, registers this object as the global intent handler and starts
 * WBShareActivity. attach then installs the SDK, creates the share handler and sends right away,
 * so it depends on share having run first. Result intents reach handleIntent and are passed to the
 * handler, which reports back through the three WbShareCallback methods.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.talrelin.fastkotlin.glide.GlideCallback
import com.talrelin.fastkotlin.glide.GlideLoader
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.util.UrlChecker
import com.talrelin.fastkotlin.user.AppInfoHolder
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.WBShareActivity
import com.talrelin.fastkotlin.user.callback.ActivityCallbackRegistry
import com.talrelin.fastkotlin.user.callback.IntentHandler
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import com.sina.weibo.sdk.utils.Utility

class WeiboShareTarget: IntentHandler, ShareTarget, WbShareCallback {
    private var weiboApi: WbShareHandler? = null
    private var shareInfo: ShareInfo? = null
    /**
     * If this is null when share runs, the info is stored and the handler is registered, but no
     * activity starts.
     */
    var activity: Activity? = null

    override fun share(shareInfo: ShareInfo) {
        this.shareInfo = shareInfo

        ActivityCallbackRegistry.intentHandler = this
        activity?.apply { startActivity(Intent(this, WBShareActivity::class.java)) }
    }

    override fun handleIntent(intent: Intent?) {
        // Does nothing until attach has created weiboApi.
        weiboApi?.doResultIntent(intent, this)
    }


    /**
     * 分享回调的三个接口
     * 如果需要添加统计之类的东西,可以在这里添加
     */
    override fun onWbShareSuccess() {}
    override fun onWbShareCancel() {}
    override fun onWbShareFail() {}

    override fun attach(activity: Activity) {

        // Reads AppInfoHolder.appId, so the app ID must be assigned before this runs, or it
        // throws.
        val authInfo = AuthInfo(activity, AppInfoHolder.appId.weiboAppKey, "http://sns.whalecloud.com/sina2/callback", "")
        WbSdk.install(activity.applicationContext, authInfo)
        weiboApi = WbShareHandler(activity)
        weiboApi?.apply {
            registerApp()
        }
        sendMessage()
    }

    private fun sendMessage(){
        var url = shareInfo?.iconUrl
        var size = 0
        // There are three cases. A valid thumbUrl is loaded at size 0. With no valid thumbUrl and
        // no cached icon, iconUrl is loaded at 150. With no valid thumbUrl but a cached icon,
        // thumbUrl is still loaded at size 0, and the callback then falls back to the cached icon.
        if (UrlChecker.isValid(shareInfo?.thumbUrl)){
            url = shareInfo?.thumbUrl
        } else if (shareInfo?.cachedIcon == null){
            size = 150
        } else {
            url = shareInfo?.thumbUrl
        }

        GlideLoader.load(activity, url, size, size, object: GlideCallback{
            override fun onResult(bitmap: Bitmap?) {
                // The fallback order is the loaded bitmap, then the cached icon, then loadIcon.
                var icon = bitmap ?: shareInfo?.cachedIcon
                if (icon == null) icon = shareInfo?.loadIcon(activity)
                val message = WeiboMultiMessage()
                val b = BitmapHelper.compress(icon)

                // A text object is added only when there is a title, and a webpage object only
                // when there is a link. The image object is always set, even when the compressed
                // bitmap is null.
                if (shareInfo?.title != null){
                    message.textObject = createTextObject()
                }

                if (shareInfo?.link != null){
                    message.mediaObject = createWebpageObject(b)
                }

                message.imageObject = createImageObject(b)
                // The compressed bitmap is recycled after the message objects are built and before
                // shareMessage is called.
                b?.recycle()
                weiboApi?.shareMessage(message, false)
            }
        })
    }

    private fun createTextObject():TextObject{
        val object1 = TextObject()
        if (shareInfo?.title != null){
            object1.title = shareInfo?.title
        }
        if (shareInfo?.content != null){
            object1.text = shareInfo?.content
        }
        if (shareInfo?.link != null){
            object1.actionUrl = shareInfo?.link
        }
        return object1
    }

    private fun createWebpageObject(bitmap: Bitmap?) : WebpageObject{
        val object1 = WebpageObject()
        object1.identify = Utility.generateGUID()
        object1.title = shareInfo?.title
        object1.description = shareInfo?.content
        object1.actionUrl = shareInfo?.link
        object1.defaultText = shareInfo?.content
        object1.setThumbImage(bitmap)
        return object1
    }

    private fun createImageObject(bitmap: Bitmap?) : ImageObject{
        val object1 = ImageObject()
        object1.setImageObject(bitmap)
        return object1
    }

}
