/*
 * Touch listener that drags a view by raw screen deltas and re-lays it out inside its parent's
 * bounds. The bounds are captured only on the first ACTION_DOWN. A move that would push any edge
 * outside them is dropped whole instead of clamped.
 */
package com.talrelin.fastkotlin.ui

import android.view.MotionEvent
import android.view.View

class TouchDragListener : View.OnTouchListener{

    private var startX: Int = 0
    private var startY: Int = 0
    /**
     * `left` stays true until the first ACTION_DOWN, so the parent bounds are read only once.
     */
    private var left = false
    private var boundLeft = 0
    private var boundRight: Int = 0
    private var boundTop: Int = 0
    private var boundBottom: Int = 0

    init {
        boundLeft = 0
        left = true
    }

    private fun getParentBounds(view : View?) {
        // The child's left/top/right/bottom are in the parent's coordinates, so the bounds are
        // 0..parent width and 0..parent height.
        if (view != null) {
            boundLeft = 0
            // The parent size is sampled once, so a later resize of the parent is not seen.
            boundRight = view.width
            boundTop = 0
            boundBottom = view.height
        }
    }

    /**
     * Example: a view at left 10 dragged by -15 gives left -5, which is below 0, so the move is
     * rejected and the view stays at 10.
     */
    private fun moveView(v: View, distanceX: Int, distanceY: Int) {
        var left = v.left + distanceX
        var top = v.top + distanceY
        var right = v.right + distanceX
        var bottom = v.bottom + distanceY
        if (left < boundLeft) {
            return
        }
        if (top < boundTop) {
            return
        }
        if (right > boundRight) {
            return
        }
        if (bottom > boundBottom) {
            return
        }
        v.layout(left, top, right, bottom)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX.toInt()
                startY = event.rawY.toInt()
                // 仅获取一次父view坐标
                if (left) {
                    left = false
                    val parent = view.parent
                    if (parent is View) {
                        getParentBounds(parent as View?)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveView(view, event.rawX.toInt() - startX, event.rawY.toInt() - startY)
                // The start point advances even when moveView rejected the move, so each delta is
                // measured from the previous event and the rejected distance is lost.
                startX = event.rawX.toInt()
                startY = event.rawY.toInt()
            }
        }
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // do not receive them.
        return true
    }
}
