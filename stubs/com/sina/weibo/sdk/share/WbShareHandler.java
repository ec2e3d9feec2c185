/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.share.WbShareHandler, which cannot be had here.
 * The Weibo app (the host that shows the share page) is not here either: shareMessage keeps the
 * message as the last one shared, and doResultIntent reports the answer a Weibo app would put in
 * the result intent (extra "_weibo_resp_errcode": 0 success, 1 cancel, 2 fail).
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static final String EXTRA_ERROR_CODE = "_weibo_resp_errcode";
    private static WeiboMultiMessage lastMessage;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // clientOnly is ignored here; the Weibo SDK uses it to skip the web share page.
        if (registered) lastMessage = message;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_ERROR_CODE)) return;
        switch (intent.getIntExtra(EXTRA_ERROR_CODE, 2)) {
            case 0: callback.onWbShareSuccess(); break;
            case 1: callback.onWbShareCancel(); break;
            default: callback.onWbShareFail(); break;
        }
    }

    /** The message last handed to shareMessage (what the Weibo app would have shown). */
    public static WeiboMultiMessage lastMessage() {
        return lastMessage;
    }
}
