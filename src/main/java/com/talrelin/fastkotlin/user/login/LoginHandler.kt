/*
 * Single-method contract for starting a login that reports its outcome through a LoginCallback.
 */
package com.talrelin.fastkotlin.user.login

interface LoginHandler {

    fun doLogin(loginCallback: LoginCallback)
}
