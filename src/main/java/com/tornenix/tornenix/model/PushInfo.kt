package com.tornenix.tornenix.model

//推送消息
data class PushInfo(var type: Int, var data: String?)
