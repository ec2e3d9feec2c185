/*
 * Implements ReLikeClick by forwarding each click to the optional analytics listener.
 */
package com.tornenix.tornenix.ui.main

open class ReLikeEvent(val analytics: ReLikeClick?): ReLikeClick{

    override fun getJury() {
        analytics?.getJury()
    }

    override fun getLikeNum() {
        analytics?.getLikeNum()
    }
}
