/*
 * List response that gives the recycler list provider its items, never null.
 */
package com.tornenix.tornenix.http

import com.talrelin.fastkotlin.irecyclerview.ListProvider

open class ResponseList<T> : CommonResponse(), ListProvider<T> {

    var data:ArrayList<T>? = null

    override fun getList(): ArrayList<T> = data ?: ArrayList()

}
