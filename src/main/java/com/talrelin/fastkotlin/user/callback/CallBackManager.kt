/*
 * Process-wide nullable slots holding one login start callback and one share start callback.
 */
package com.talrelin.fastkotlin.user.callback

object CallBackManager {

    var loginStartCall:LoginStartCall? = null
    var shareStartCall: ShareStartCall? = null
}
