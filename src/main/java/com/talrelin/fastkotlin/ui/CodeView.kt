/*
 * Draws a row of six equal boxes across the view's width and puts a dot in one box for each
 * character of the code given to setCode. Because onDraw does not call super, the TextView's own
 * text is never drawn.
 */
package com.talrelin.fastkotlin.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/**
 * Six boxes for a six-digit pay password; each typed digit shows as a dot.
 */
class CodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : TextView(context, attrs, defStyle) {

    private val length = 6
    private var code = ""
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#cccccc")
        // One dp in pixels, so the box lines keep the same physical thickness on every screen.
        strokeWidth = density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333") }

    fun setCode(code: String?) {
        this.code = code ?: ""
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Unless the height is fixed, each box is square: a 600 px width gives a 100 px height.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec) else width / length
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val box = width.toFloat() / length
        // The inset of half the stroke keeps the outer lines from being cut at the view edges.
        val half = boxPaint.strokeWidth / 2
        for (i in 0 until length) {
            canvas.drawRect(i * box + half, half, (i + 1) * box - half, height - half, boxPaint)
            if (i < code.length) {
                // The dot radius is an eighth of the box's shorter side.
                canvas.drawCircle(i * box + box / 2, height / 2f, Math.min(box, height.toFloat()) / 8, dotPaint)
            }
        }
    }
}
