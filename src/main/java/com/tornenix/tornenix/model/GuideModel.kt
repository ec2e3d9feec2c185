/*
 * A list item carrying one nullable, mutable resource id.
 */
package com.tornenix.tornenix.model

import com.talrelin.fastkotlin.list.BaseItem

data class GuideModel(var resId : Int?) : BaseItem()
