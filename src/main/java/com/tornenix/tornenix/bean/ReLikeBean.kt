/*
 * Plain data holder for a type, count, id and optional money.
 */
package com.tornenix.tornenix.bean

data class ReLikeBean(
        val type: Int,
        val count: Int,
        val id: Int,
        val money: String? = null
)
