package com.tornenix.tornenix.model

/**
 * Holds a user's profile and account fields, all nullable with no defaults; isJury is typed as a
 * String, not a Boolean.
 */
data class UserInfo(
        var headImg: String?, var phone: String?,
        var nickName: String?, var sex: Int?,
        var birthday: String?, var city: String?,
        var alipayAccount: String?,  //支付宝账户
        var signature: String?,  //签名
        var isJury: String?,  //是否是评审
        var uuid: String?,
        var email: String?  // 邮箱
)
