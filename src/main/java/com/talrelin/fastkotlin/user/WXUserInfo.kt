package com.talrelin.fastkotlin.user

/**
 * WeChat's answer to sns/userinfo (Gson model, WeChat's field names); sex 1 is male.
 */
class WXUserInfo(
        val openid: String,
        val nickname: String?,
        val sex: Int,
        val province: String?,
        val city: String?,
        val headimgurl: String?,
        val unionid: String?
)
