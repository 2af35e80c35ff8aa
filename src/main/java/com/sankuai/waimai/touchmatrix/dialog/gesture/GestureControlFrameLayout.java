/*
 * A dialog frame layout that hands its touch handling to a pluggable GestureDelegate. When a
 * delegate is set, both interception and touch handling return the delegate's answer and skip the
 * FrameLayout defaults. With no delegate set, the normal FrameLayout behaviour applies. Every
 * touch event is passed to TouchMoveAspect first, whether or not a delegate exists.
 */
package com.sankuai.waimai.touchmatrix.dialog.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.waimai.touchmatrix.dialog.view.DialogAccessFrameLayoutNew;

public class GestureControlFrameLayout extends DialogAccessFrameLayoutNew {
    static {
        Paladin.record(4143999342056638936L);
    }

    /**
     * Public and may be null; it is read again on each event, so replacing it takes effect from
     * the next event.
     */
    public GestureDelegate gestureDelegate;

    public GestureControlFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GestureControlFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDelegate(GestureDelegate gestureDelegate) {
        this.gestureDelegate = gestureDelegate;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        if (gestureDelegate != null) {
            return gestureDelegate.handleTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (gestureDelegate != null) {
            return gestureDelegate.interceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
