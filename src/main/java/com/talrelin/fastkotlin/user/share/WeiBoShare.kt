/*
 * Shares a ShareInfo to Weibo by way of a separate activity. init stores the launching activity.
 * doShare then keeps the ShareInfo, registers this object as the start callback and opens
 * WBShareActivity. afterCreate sets up the SDK and share handler with the new activity and starts
 * the share. The result comes back through onNewIntent, and the three result callbacks do nothing.
 */
package com.talrelin.fastkotlin.user.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import com.talrelin.fastkotlin.glide.GetBitmapCall
import com.talrelin.fastkotlin.glide.ImageLoader
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.ThirdUserConfig
import com.talrelin.fastkotlin.user.WBShareActivity
import com.talrelin.fastkotlin.user.callback.CallBackManager
import com.talrelin.fastkotlin.user.callback.ShareStartCall
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.RegularUtils
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.api.BaseMediaObject
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import com.sina.weibo.sdk.utils.Utility

class WeiBoShare : ShareHandler, ShareStartCall, WbShareCallback {

    /**
     * Set only by init. While it is null, doShare opens no activity and no share starts.
     */
    private var activity: Activity? = null
    private var shareInfo: ShareInfo? = null
    /**
     * Created in afterCreate. Until then, the safe calls skip onNewIntent handling and
     * shareMessage.
     */
    private var wbShareHandler: WbShareHandler? = null

    override fun doShare(shareInfo: ShareInfo) {
        this.shareInfo = shareInfo
        CallBackManager.setShareStartCall(this)
        activity?.apply {
            startActivity(Intent(this, WBShareActivity::class.java))
        }
    }

    /**
     * Hands the returned intent to the handler, which reports the outcome to this object's
     * onWbShare callbacks.
     */
    override fun onNewIntent(intent: Intent?) { wbShareHandler?.doResultIntent(intent, this) }

    override fun onWbShareSuccess() {}

    override fun onWbShareCancel() {}

    override fun onWbShareFail() {}

    override fun afterCreate(activity: Activity) {
        WbSdk.install(activity.applicationContext, AuthInfo(activity, ThirdUserConfig.appId.weiboAppKey,
                "http://sns.whalecloud.com/sina2/callback", ""))

        // Created after WbSdk.install. beginShare needs it for the final shareMessage call.
        wbShareHandler = WbShareHandler(activity)
        wbShareHandler?.registerApp()
        beginShare()
    }

    private fun beginShare() {
        // big picture when it is a valid url or a bitmap exists, otherwise the image url at 150px
        ImageLoader.getFromUrl(activity, if (RegularUtils.isCommonUrl(shareInfo?.bigPicture) || shareInfo?.bitmap != null){
            shareInfo?.bigPicture
        }else{
            shareInfo?.imageUrl
        }, if (RegularUtils.isCommonUrl(shareInfo?.bigPicture) || shareInfo?.bitmap != null){
            0
        }else{
            150
        }, if (RegularUtils.isCommonUrl(shareInfo?.bigPicture) || shareInfo?.bitmap != null){
            0
        }else{
            150
        }, object : GetBitmapCall {
            override fun onGetBitmap(bitmapParam: Bitmap?) {
                // If the loader returns no bitmap, the code falls back to the ShareInfo bitmap and
                // then to its default bitmap for the activity.
                var bitmap = bitmapParam

                if (bitmap == null){
                    bitmap = shareInfo?.bitmap
                }
                if (bitmap == null){
                    bitmap = shareInfo?.defaultBitmap(activity)
                }

                val message = WeiboMultiMessage()
                val temp = CommonTools.changeColor(bitmap)

                // Text is attached only when a title exists, and the web page object only when a
                // link exists. The image object is set in every case, even when temp is null.
                if (shareInfo?.title != null) { message.textObject = textObject() }
                if (shareInfo?.link != null) {
                    message.mediaObject = webPageObj(temp) as BaseMediaObject?
                }
                message.imageObject = imgObject(temp)

                temp?.recycle()
                wbShareHandler?.shareMessage(message, false)
            }
        })
    }

    /**
     * Copies title, content and link only when each is non-null, so missing fields keep the
     * TextObject defaults.
     */
    private fun textObject(): TextObject {
        val obj = TextObject()
        shareInfo?.title?.let {
            obj.title = shareInfo?.title
        }
        shareInfo?.content?.let {
            obj.text = shareInfo?.content
        }
        shareInfo?.link?.let {
            obj.actionUrl = shareInfo?.link
        }
        return obj
    }

    private fun webPageObj(bitmap: Bitmap?): WebpageObject {
        val obj = WebpageObject()
        // A new GUID on each call gives every web page object its own identifier.
        obj.identify = Utility.generateGUID()
        obj.title = shareInfo?.title
        obj.description = shareInfo?.content
        obj.actionUrl = shareInfo?.link
        obj.defaultText = shareInfo?.content
        obj.setThumbImage(bitmap)
        return obj
    }

    private fun imgObject(bitmap: Bitmap?): ImageObject {
        val obj = ImageObject()
        obj.setImageObject(bitmap)
        return obj
    }

    /**
     * Must run before doShare. The activity is used to launch WBShareActivity, load the image and
     * build the default bitmap.
     */
    fun init(activity: Activity?) {
        this.activity = activity
    }
}
