package com.talrelin.fastkotlin.user

/**
 * WeChat's answer to sns/oauth2/access_token (Gson model, WeChat's field names).
 */
class WXAccessToken(
        val access_token: String,
        val expires_in: Int,
        val refresh_token: String?,
        val openid: String,
        val scope: String?,
        val unionid: String?
)
