/*
 * Declares one method that returns an ArrayList of T.
 */
package com.talrelin.fastkotlin.irecyclerview

interface ListProvider<T> {

    fun getList(): ArrayList<T>
}
