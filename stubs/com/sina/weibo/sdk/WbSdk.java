/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.WbSdk, which cannot be had here (the SDK is not
 * served). The real install() registers the app key; here there is nothing to register with.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }
}
