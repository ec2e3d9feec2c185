package com.tornenix.tornenix.push

import com.igexin.sdk.PushService

/**
 * The app's own Getui push service (runs in the ":pushservice" process).
 */
class TornenixPushService : PushService()
