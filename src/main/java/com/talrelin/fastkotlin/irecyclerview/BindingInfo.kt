package com.talrelin.fastkotlin.irecyclerview

import android.util.SparseArray

/**
 * An item layout and the variables its binding gets: variable id to value, where a null value
 * stands for the item itself.
 */
class BindingInfo private constructor(val layoutId: Int) {

    /**
     * SparseArray keeps ids sorted, so variables are set in ascending id order.
     */
    private val variables = SparseArray<Any?>()

    fun addVariable(variableId: Int, value: Any?): BindingInfo {
        // A second value for the same id replaces the first.
        variables.put(variableId, value)
        return this
    }

    fun count(): Int = variables.size()

    fun variables(): SparseArray<Any?> = variables

    companion object {

        /**
         * [itemVariableId] receives each row's item.
         */
        @JvmStatic
        fun create(layoutId: Int, itemVariableId: Int): BindingInfo =
                BindingInfo(layoutId).addVariable(itemVariableId, null)
    }
}
