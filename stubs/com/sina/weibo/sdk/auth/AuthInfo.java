/*
 * Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.AuthInfo (app key, redirect URL, scope),
 * which cannot be had here.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
