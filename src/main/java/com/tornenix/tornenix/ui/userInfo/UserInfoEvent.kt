/*
 * Forwards each UserInfoClick action to an optional delegate and does nothing when none is given;
 * subclasses that call super first still notify the delegate.
 */
package com.tornenix.tornenix.ui.userInfo

import com.talrelin.fastkotlin.base.IBaseEvent

open class UserInfoEvent(private val analytics : UserInfoClick? = null) : IBaseEvent(), UserInfoClick{

    override fun editBirthday() {
        analytics?.editBirthday()
    }

    override fun editHeadImg() {
        analytics?.editHeadImg()
    }

    override fun submit() {
        analytics?.submit()
    }

    override fun back() {
        analytics?.back()
    }

    override fun selectGirl() {
        analytics?.selectGirl()
    }

    override fun selectBoy() {
        analytics?.selectBoy()
    }
}
