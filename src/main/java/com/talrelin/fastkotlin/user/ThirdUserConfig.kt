/*
 * Global holder; reading appId before assignment throws UninitializedPropertyAccessException.
 */
package com.talrelin.fastkotlin.user

object ThirdUserConfig {

    lateinit var appId: ThirdAppId
}
