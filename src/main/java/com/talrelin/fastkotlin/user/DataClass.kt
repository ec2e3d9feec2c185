/*
 * Top-level integer codes telling a user cancellation apart from an exception failure.
 */
package com.talrelin.fastkotlin.user

val errorCodeCancel = 101 //取消，用户未点击确认

val errorCodeFailed = 102 //失败，有异常
