package com.tornenix.tornenix.model

import com.talrelin.fastkotlin.list.BaseModel

/**
 * resId is nullable, so readers must handle a missing image.
 */
data class GuideModel(var resId : Int?) : BaseModel()
