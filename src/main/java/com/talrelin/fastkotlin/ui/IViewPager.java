/*
 * A ViewPager whose paging can be turned off with setCanScroll(false). While off, both
 * onInterceptTouchEvent and onTouchEvent pass each event to getDragDirection and consume it only
 * when a horizontal drag is reported, leaving vertical drags to children. Both paths share the
 * drag state, which each ACTION_DOWN resets. While paging is on, an optional listener hears
 * ACTION_UP, and a TouchImageView child that can still pan keeps the drag.
 */
package com.talrelin.fastkotlin.ui;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可禁止滑动的 ViewPager，禁止滑动时仅拦截横向拖动
 * 还添加了个 touch up 的监听
 */
public class IViewPager extends ViewPager {

    private OnTouchUpListener touchUpListener;
    private boolean canScroll = true;

    private int activePointerId;
    /**
     * Set once a direction has been decided; after that each ACTION_MOVE returns 3 until the next
     * ACTION_DOWN clears it.
     */
    private boolean isDragging = false;

    private float mInitialMotionX;
    private float mInitialMotionY;
    /**
     * Paging touch slop in pixels; travel on the dominant axis must exceed it before a direction
     * is reported.
     */
    private int touchSlop;

    public IViewPager(Context context) {
        super(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    public IViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!canScroll) {

            int direction = getDragDirection(ev);
            if (direction == 2) {                        //仅在横向滑动
                return true;
            } else {
                return false;
            }
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
    //获取拖动方向 1-上下拖动 2-左右拖动 3-不确定

    private int getDragDirection(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                /*
                 * Remember location of down touch. ACTION_DOWN always refers to pointer index 0.
                 */
                isDragging = false;
                mInitialMotionY = ev.getY();
                mInitialMotionX = ev.getX();
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (isDragging)
                    return 3;

                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float y = MotionEventCompat.getY(ev, pointerIndex);

                // Example: down at (100, 100), move to (130, 110) with a slop of 16 gives dx 30
                // and dy 10, so 2 is returned; when dx equals dy neither branch matches and 3 is
                // returned.
                final float dx = Math.abs(x - mInitialMotionX);
                final float dy = Math.abs(y - mInitialMotionY);

                if (dy > touchSlop && dy > dx) {             //上下拖动
                    isDragging = true;
                    return 1;
                } else if (dx > touchSlop && dy < dx) {             //左右拖动
                   isDragging = true;
                   return 2;
                }
                break;
            }
        }
        return 3;
    }

    public void setTouchUpListener(OnTouchUpListener touchUpListener){
        this.touchUpListener = touchUpListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // performClick runs on each press before the paging check, so the view's click handling
        // happens whether or not paging is enabled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            performClick();
        }
        if (!canScroll){

            if (getDragDirection(ev) == 2){             //仅在横向滑动
                return true;
            }
            else {
                return false;
            }
        }
        // Reached only while paging is on, so the touch-up listener stays silent when scrolling is
        // disabled.
        if (touchUpListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            touchUpListener.onTouchUp();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The pager asks this hook whether a child can scroll by dx; for TouchImageView the sign
        // is flipped before asking canPanHorizontally, and a true result leaves the drag to the
        // image instead of turning the page.
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canPanHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    public interface OnTouchUpListener{
        void onTouchUp();
    }
}
