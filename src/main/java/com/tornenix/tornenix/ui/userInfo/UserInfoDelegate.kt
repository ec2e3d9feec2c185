/*
 * Implements every UserInfoListener callback by passing it to an optional listener, and does
 * nothing when that listener is null. UserInfoViewModel overrides the callbacks and calls super
 * first, so the listener still hears each event.
 */
package com.tornenix.tornenix.ui.userInfo

import com.talrelin.fastkotlin.list.ExitHelper

/**
 * 用户信息委托
 * 将用户信息的各项操作转发给监听器。
 */
open class UserInfoDelegate(private val listener: UserInfoListener?) : ExitHelper(), UserInfoListener {

    override fun onBirthdayClick() {

        listener?.onBirthdayClick()

    }

    override fun onAvatarClick() {

        listener?.onAvatarClick()

    }

    override fun onSubmit() {

        listener?.onSubmit()

    }

    override fun onCancel() {

        listener?.onCancel()

    }

    override fun onFemaleSelected() {

        listener?.onFemaleSelected()

    }

    override fun onMaleSelected() {

        listener?.onMaleSelected()

    }

}
