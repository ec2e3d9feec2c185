/*
 * Each addHeart call adds a new heart image at the bottom centre and animates it for 1.2 s. The
 * heart rises, drifts sideways, grows and fades all at once, and is removed when the animation
 * ends, so several hearts can be in flight at the same time.
 */
package com.talrelin.fastkotlin.ui.heartView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.talrelin.fastkotlin.R
import java.util.Random

/**
 * A layer that sends hearts floating up from its bottom centre, one per addHeart().
 */
class HeartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val random = Random()

    fun addHeart() {
        val heart = ImageView(context)
        heart.setImageResource(R.drawable.fastandroiddev3_heart)
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // The heart rises 80% of the layout's height, so a height of 500 gives -400 px. The max
        // with 1 keeps the target non-zero before layout.
        val rise = -Math.max(height, 1) * 0.8f
        // The sideways drift stays within a quarter of the width either way: a width of 400 gives
        // -100 to 100 px.
        val drift = (random.nextFloat() - 0.5f) * width * 0.5f
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f))
        set.duration = 1200
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeView(heart)
            }
        })
        set.start()
    }
}
