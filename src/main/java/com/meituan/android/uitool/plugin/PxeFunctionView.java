/*
 * Container that hands drawing and touch handling to a pluggable Behavior. setBehavior detaches
 * the previous behavior, attaches the new one, and registers this view as the ActionListener of a
 * BaseBehavior2 so it can call requestRedraw. While a behavior is set, down, move and up events go
 * to it and every event is consumed, and onDraw lets it paint over the view. Without a behavior,
 * standard FrameLayout handling applies. Detaching from the window detaches and drops the
 * behavior.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.base.behavior.Behavior;
import com.meituan.android.uitool.base.behavior.BaseBehavior2;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

public class PxeFunctionView extends FrameLayout implements BaseBehavior2.ActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7359736797655893228L);
    }

    public Behavior behavior;

    public PxeFunctionView(Context context) {
        this(context, null);
    }

    public PxeFunctionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default; clearing this flag lets the behavior's draw run.
        setWillNotDraw(false);
    }

    public void setBehavior(Behavior behavior) {
        if (behavior != null) {
            // Passing the same instance again skips detach but still calls attach. A null argument
            // is ignored and keeps the current behavior.
            if (this.behavior != null && this.behavior != behavior) {
                this.behavior.detach();
            }
            this.behavior = behavior;
            behavior.attach();
            if (behavior instanceof BaseBehavior2) {
                ((BaseBehavior2) behavior).actionListener = this;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (behavior != null) {
            behavior.detach();
            // Clearing it means a later setBehavior will not detach this instance again.
            behavior = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        if (behavior != null) {
            // Other actions, such as cancel, are still consumed but not forwarded. The up event
            // also calls performClick, which reports the tap to accessibility and to any click
            // listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    behavior.onTouchDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                    behavior.onTouchUp(event);
                    performClick();
                    break;
                case MotionEvent.ACTION_MOVE:
                    behavior.onTouchMove(event);
                    break;
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (behavior != null) {
            behavior.draw(canvas);
        }
    }

    @Override
    public final void requestRedraw() {
        requestLayout();
        invalidate();
    }
}
