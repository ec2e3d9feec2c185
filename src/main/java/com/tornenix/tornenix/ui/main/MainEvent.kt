/*
 * Implements MainClick by forwarding each click to the optional analytics delegate; when that
 * delegate is null, every click is a no-op.
 */
package com.tornenix.tornenix.ui.main

import com.talrelin.fastkotlin.base.IBaseEvent

open class MainEvent(val analytics: MainClick? = null) : IBaseEvent(), MainClick {

    override fun account() {
        analytics?.account()
    }

    override fun settings() {
        analytics?.settings()
    }

    override fun userInfo() {
        analytics?.userInfo()
    }

    override fun content() {
        analytics?.content()
    }
}
