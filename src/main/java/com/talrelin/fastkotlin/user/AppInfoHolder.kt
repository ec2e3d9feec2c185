/*
 * Holds the app's platform IDs in one process-wide slot; reading appId before it is assigned
 * throws.
 */
package com.talrelin.fastkotlin.user

object AppInfoHolder {

    lateinit var appId: ThirdAppId
}
