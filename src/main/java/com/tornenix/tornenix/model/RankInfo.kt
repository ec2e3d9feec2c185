/*
 * Holds rankNums as a non-null String rather than a numeric type.
 */
package com.tornenix.tornenix.model

data class RankInfo(var rankNums: String)
