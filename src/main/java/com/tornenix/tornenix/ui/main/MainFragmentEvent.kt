/*
 * Implements MainFragmentClick by forwarding each action to an optional click handler; a null
 * handler turns every action into a no-op.
 */
package com.tornenix.tornenix.ui.main

import android.support.annotation.CallSuper
import android.view.View
import com.talrelin.fastkotlin.base.IBaseEvent
import com.tornenix.tornenix.bean.Picture

open class MainFragmentEvent(val click: MainFragmentClick?) : IBaseEvent(), MainFragmentClick {

    @CallSuper
    override fun openDrawer() {

        click?.openDrawer()
    }

    @CallSuper
    override fun readMsg() {

        click?.readMsg()
    }

    @CallSuper
    override fun publish() {

        click?.publish()
    }

    @CallSuper
    override fun changeSort() {

        click?.changeSort()
    }

    override fun like(view: View, item: Picture) {

        click?.like(view, item)
    }

}
