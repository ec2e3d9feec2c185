package com.talrelin.fastkotlin.ui

import android.content.Context
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout raised by 3 dp, so it casts a shadow under its background.
 */
class ShadowRelative @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    init {
        // Elevation casts a shadow only where the view has a background, and only from API 21.
        ViewCompat.setElevation(this, 3 * resources.displayMetrics.density)
    }
}
