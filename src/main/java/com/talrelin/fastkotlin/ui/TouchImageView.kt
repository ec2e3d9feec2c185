package com.talrelin.fastkotlin.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * An image view that fits its image and lets it be zoomed (pinch, up to 4x; double tap toggles
 * 2x) and dragged while zoomed.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Holds only the user's zoom and pan. apply() puts it after the fit-centre matrix to build the
     * final image matrix.
     */
    private val zoom = Matrix()
    /**
     * The zoom factor over the fitted size, always kept between 1 and MAX_SCALE.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // At fitted size a drag is not consumed, so a parent can scroll instead.
            if (scale <= 1f) return false
            zoom.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // When zoomed, the factor 1/scale brings it back to 1; otherwise it zooms to 2x around
            // the tap.
            zoomBy(if (scale > 1f) 1f / scale else 2f, e.x, e.y)
            return true
        }
    })

    init {
        // Only with MATRIX does imageMatrix take effect; other scale types ignore it.
        scaleType = ScaleType.MATRIX
    }

    /**
     * Whether the zoomed image can still move for a drag of [direction] (negative: leftwards
     * content shift wanted to the left edge); at normal size it never can.
     */
    fun canPanHorizontally(direction: Int): Boolean {
        if (scale <= 1f) return false
        val bounds = imageBounds() ?: return false
        // One pixel of slack, so rounding at an edge already reached does not count as room left.
        return if (direction < 0) bounds.right > width + 1 else bounds.left < -1
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // also called from the super constructor, before the fields exist
        if (zoom == null) return
        // A new image always starts at fitted size.
        scale = 1f
        zoom.reset()
        apply()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        apply()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, parents may not intercept, so a drag pans the image instead of scrolling a
        // container.
        if (scale > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        // Every event is consumed, so both detectors see the whole gesture from the down event on.
        return true
    }

    private fun zoomBy(factor: Float, x: Float, y: Float) {
        // Clamped to 1..4: at scale 3 a factor of 2 gives 4, so the matrix scales by 4/3.
        val target = Math.max(1f, Math.min(MAX_SCALE, scale * factor))
        zoom.postScale(target / scale, target / scale, x, y)
        scale = target
        // Back at 1, any leftover pan is dropped so the image sits exactly centred.
        if (scale == 1f) zoom.reset()
        apply()
    }

    /**
     * Fit-center matrix times the zoom, kept so the image never leaves a gap at an edge it covers.
     */
    private fun apply() {
        val d = drawable ?: return
        // There is nothing to fit before layout, or for a drawable without an intrinsic size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = Matrix()
        fit.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        val m = Matrix(fit)
        m.postConcat(zoom)
        val r = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        m.mapRect(r)
        // Narrower than the view: centre it. Wider: shift only enough to close a gap, e.g. a 2000
        // px image at left 100 in a 1000 px view moves by -100.
        val dx = if (r.width() <= width) width / 2f - r.centerX() else Math.min(0f, -r.left).coerceAtLeast(width - r.right)
        val dy = if (r.height() <= height) height / 2f - r.centerY() else Math.min(0f, -r.top).coerceAtLeast(height - r.bottom)
        // The correction also goes into zoom, so the next gesture starts from the clamped
        // position.
        zoom.postTranslate(dx, dy)
        m.postTranslate(dx, dy)
        imageMatrix = m
    }

    private fun imageBounds(): RectF? {
        val d = drawable ?: return null
        val r = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        // Uses the matrix last set by apply(), so the bounds come out in view pixels.
        imageMatrix.mapRect(r)
        return r
    }

    companion object {
        private const val MAX_SCALE = 4f
    }
}
