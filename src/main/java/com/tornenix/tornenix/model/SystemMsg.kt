/*
 * Models one system message whose text fields default to empty strings, while type and url must
 * always be passed.
 */
package com.tornenix.tornenix.model

import com.talrelin.fastkotlin.helper.TimeHelper

data class SystemMsg(
        var title: String? = "", var content: String? = "",
        var createdAt: String? = "", var id: String? = "",
        val type: Int?,
        val url: String?
) {
    /**
     * Returns createdAt formatted as "yyyy-MM-dd HH:mm", or an empty string when TimeHelper.format
     * gives null.
     */
    fun createAt() : String {
        return TimeHelper.format(createdAt, "yyyy-MM-dd HH:mm") ?: ""
    }
}
