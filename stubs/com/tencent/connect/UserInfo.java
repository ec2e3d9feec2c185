/*
 * Stand-in for the QQ open SDK's com.tencent.connect.UserInfo (reads the signed-in QQ user's
 * profile from Tencent's servers), which cannot be had here: it answers onError.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, "QQ profile is not available", null));
    }
}
