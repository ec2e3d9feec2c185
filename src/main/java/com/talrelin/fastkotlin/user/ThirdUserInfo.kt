/*
 * Describes a user signed in through an outside platform. The id, idType and platform fixed at
 * construction are the user's identity, and the profile fields stay mutable and may be null.
 */
package com.talrelin.fastkotlin.user

class ThirdUserInfo(
        val id: String, // 用户ID
        val idType: String, // 用户ID类型
        val platform: String // 用户所在平台,如qq,微信,微博
) {
    var token: String? = null
    var valid: Boolean? = false
    var nickname: String? = null
    var avatar: String? = null
    var extra: String? = ""
    var email: String? = null

    /**
     * Equality compares only id, idType and platform, so two instances that differ only in token
     * or nickname are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdUserInfo) return false
        if (id != other.id) return false
        if (idType != other.idType) return false
        if (platform != other.platform) return false
        return true
    }

    /**
     * Combines the same three fields with the usual 31 multiplier so that hashCode agrees with
     * equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idType.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThirdUserInfo(id=$id, idType=$idType, platform=$platform)"
    }
}
