/*
 * Immutable bundle of the WeChat and QQ ids and the Weibo app key.
 */
package com.talrelin.fastkotlin.user

data class ThirdAppId(
    val weChatId: String,
    val qqId: String,
    val weiboAppKey: String
)
