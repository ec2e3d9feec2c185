/*
 * Base for data-bound activities: onResult toasts response messages and shouldFinish defers to the
 * login check unless isLoginRequired is overridden to false.
 */
package com.tornenix.tornenix.base

import android.databinding.ViewDataBinding
import android.support.annotation.CallSuper
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.list.BaseActivity
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.ResponseData

abstract class BaseBindActivity<Bind : ViewDataBinding> : BaseActivity<Bind>() {

    override fun <T> onResult(o: T?) {

        // ResponseData toasts only on failure, CommonResponse always, and anything else or null is
        // ignored.
        if (o is ResponseData<*>) {
            if (!o.success()) {
                ToastUtil.show(o.message)
            }
        } else if (o is CommonResponse) {
            ToastUtil.show(o.message)
        }
    }

    open fun isLoginRequired() = true
    /**
     * Subclasses overriding this must call super.
     */
    @CallSuper
    override fun shouldFinish(): Boolean = if (!isLoginRequired()) false else UserSession.checkLogin(this)

}
