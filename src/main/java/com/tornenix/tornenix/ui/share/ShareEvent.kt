/*
 * Passes each share click on to an optional listener and does nothing when there is none, so
 * subclasses can call super before acting.
 */
package com.tornenix.tornenix.ui.share

import com.talrelin.fastkotlin.base.IBaseEvent

/**
 * 事件处理转发
 */
open class ShareEvent(val analytics: ShareClick?): IBaseEvent(), ShareClick {

    override fun weChat() {
        analytics?.weChat()
    }

    override fun goHome() {
        analytics?.goHome()
    }

    override fun friendsCircle() {
        analytics?.friendsCircle()
    }

    override fun back() {
        analytics?.back()
    }

    override fun save(): Boolean {
        return analytics?.save() ?: false
    }

}
