/*
 * Holds an app id plus access and refresh tokens, all non-null strings.
 */
package com.tornenix.tornenix.model

data class LoginInfo(var appId: String, var accessToken: String, var refreshToken: String)
