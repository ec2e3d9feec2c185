/*
 * A summary of the latest system message, with every field nullable.
 */
package com.tornenix.tornenix.model

data class LastSysMsg(val title: String?, val icon: String?, val createdAt: String?, val count: Int?)
