/*
 * Recycler-list base with the same login gate as BaseBindActivity: shouldFinish is false when
 * isLoginRequired returns false, otherwise UserSession.checkLogin(this) decides.
 */
package com.tornenix.tornenix.base

import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import com.talrelin.fastkotlin.irecyclerview.ListProvider
import com.talrelin.fastkotlin.list.RecyclerListActivity
import com.tornenix.tornenix.user.UserSession

abstract class BaseListActivity<Bind : ViewDataBinding, Bean, Model : ListProvider<Bean>> :
        RecyclerListActivity<Bind, Bean, Model>() {

    open fun isLoginRequired() = true
    @CallSuper
    override fun shouldFinish(): Boolean = if (!isLoginRequired()) false else UserSession.checkLogin(this)
}
