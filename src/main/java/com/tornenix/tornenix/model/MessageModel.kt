/*
 * A message list response that also carries the latest system message summary.
 */
package com.tornenix.tornenix.model

import com.tornenix.tornenix.http.ResponseList

data class MessageModel(var lastSysMsg: LastSysMsg): ResponseList<MessageBean>()
