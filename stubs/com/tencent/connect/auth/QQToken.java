/*
 * Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken (open id and access token of a
 * QQ sign-in), which cannot be had here.
 */
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored here; the QQ SDK keeps the token's expiry time from it.
        this.accessToken = accessToken;
    }
}
