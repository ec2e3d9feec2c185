package com.talrelin.fastkotlin.list

import android.databinding.BaseObservable

/**
 * Base of list beans: observable, and told its index in the list data when bound.
 */
open class BaseItem : BaseObservable() {

    /**
     * Index of this bean in the list data; stays 0 until the bean is first bound.
     */
    var position: Int = 0
}
