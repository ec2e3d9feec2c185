/*
 * Common entry point that each platform target implements to send a ShareInfo.
 */
package com.talrelin.fastkotlin.user.share

import com.talrelin.fastkotlin.user.ShareInfo

interface ShareTarget{
    fun share(shareInfo: ShareInfo)
}
