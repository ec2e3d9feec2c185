package com.tornenix.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.login.WxLoginManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * The WeChat app answers a SendAuth.Req here (the SDK's <package>.wxapi.WXEntryActivity). An
 * authorised answer's code goes to the login callback WxLoginManager.startLogin left; any other
 * answer reports its error code. The screen closes at once.
 */
class WXEntryActivity : Activity(), com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the latest WeChat answer rather than the intent that
        // first started this activity.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // Either no API or an intent that is not a WeChat answer: onReq or onResp will not run, so
        // the screen closes here.
        if (WxLoginManager.initApi(this)?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        val callback = WxLoginManager.loginCallback
        if (resp is SendAuth.Resp) {
            // Cleared before the callback runs, so each login gets one answer and a repeated
            // answer finds no callback.
            WxLoginManager.loginCallback = null
            // An ERR_OK answer with no code goes to onError, carrying ERR_OK.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.code != null) {
                callback?.onSuccess(ThirdUserInfo(resp.code, "code", "wechat"))
            } else {
                callback?.onError(resp.errCode)
            }
        }
        finish()
    }
}
