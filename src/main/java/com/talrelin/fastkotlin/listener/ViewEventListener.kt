/*
 * Open base for view event callbacks; every method is an empty hook for subclasses to override.
 */
package com.talrelin.fastkotlin.listener

import android.view.View

open class ViewEventListener {

    open fun onClick(view: View) {

    }

    open fun onLongClick(view: View) {

    }

    open fun onTouch(view: View) {

    }

    open fun onFocusChange(view: View) {

    }

    open fun onDoubleClick(view: View) {

    }
}
