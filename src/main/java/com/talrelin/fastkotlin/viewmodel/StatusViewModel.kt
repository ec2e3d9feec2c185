package com.talrelin.fastkotlin.viewmodel

import android.databinding.BaseObservable
import android.databinding.ObservableField
import android.databinding.ObservableInt

/**
 * What CommonTitleBar shows: left icon and text, title, right text and icon, their colours, the
 * background and the bottom line.
 */
class StatusViewModel : BaseObservable() {

    /**
     * Every ObservableInt starts at 0, so lineVisibility starts as View.VISIBLE and the icons as
     * resource id 0 until set.
     */
    val lineVisibility = ObservableInt()
    val leftIcon = ObservableInt()
    val rightIcon = ObservableInt()
    val titleBg = ObservableInt()
    val leftTextColor = ObservableInt()
    val titleColor = ObservableInt()
    val rightTextColor = ObservableInt()
    /**
     * The text fields stay null until set.
     */
    val leftText = ObservableField<String>()
    val titleText = ObservableField<String>()
    val rightText = ObservableField<String>()
}
