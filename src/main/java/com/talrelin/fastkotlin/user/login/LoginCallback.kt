/*
 * Delivers a third-party login result; onError is optional and ignored by default.
 */
package com.talrelin.fastkotlin.user.login

import com.talrelin.fastkotlin.user.ThirdUserInfo

interface LoginCallback {
    fun onSuccess(userInfo: ThirdUserInfo)
    fun onError(code: Int) {
        //nothing
    }
}
