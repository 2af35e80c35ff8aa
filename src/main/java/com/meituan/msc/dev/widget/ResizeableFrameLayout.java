/*
 * Lets the user resize a frame layout by dragging any of its edges. On each down event
 * onInterceptTouchEvent checks whether the touch is near one of the four sides and, if so, takes
 * the gesture from the children. onTouchEvent then records which side was grabbed and the start
 * point, and applies the whole drag at finger lift by changing width, height and margins. The edge
 * flags and start point are shared between the two methods across one gesture.
 */
package com.meituan.msc.dev.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.dev.aop.TouchMoveAspect;

public class ResizeableFrameLayout extends FrameLayout {
    /**
     * Edge band width, passed through DensityUtils3.dp2px before comparing with touch coordinates.
     */
    public static final int EDGE_THRESHOLD = 20;
    /**
     * Set at each ACTION_DOWN by onInterceptTouchEvent and read by onTouchEvent for the rest of
     * the gesture.
     */
    public boolean isEdgeTouched;
    /**
     * When false, a drag near the right or bottom edge changes height on that side instead of
     * moving the top.
     */
    public boolean isTopEdge;
    public boolean isLeftEdge;
    /**
     * Down position in this view's coordinates; dx and dy at ACTION_UP are measured from it.
     */
    public Point touchStart;

    static {
        Paladin.record(-7454194331645643286L);
    }

    public ResizeableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ResizeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResizeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event goes to TouchMoveAspect before the default handling.
        TouchMoveAspect.onTouchMove(this, motionEvent);
        boolean res = super.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            isLeftEdge = Math.abs(motionEvent.getX()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD);
            isTopEdge = Math.abs(motionEvent.getY()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD);
            if (isEdgeTouched) {
                touchStart = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                // Consuming the down event is what makes the rest of the gesture, including
                // ACTION_UP, arrive here.
                return true;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (isEdgeTouched) {
                // The size changes only once, at finger lift; moves in between are not applied.
                float dx = motionEvent.getX() - touchStart.x;
                float dy = motionEvent.getY() - touchStart.y;
                // The parent must supply MarginLayoutParams, or this cast throws.
                MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                // Example: a left-edge drag 30 px to the left gives dx = -30, so width grows by 30
                // and leftMargin shrinks by 30, which keeps the right side still.
                if (isLeftEdge) {
                    layoutParams.width = (int) (layoutParams.width - dx);
                    layoutParams.leftMargin = (int) (layoutParams.leftMargin + dx);
                } else {
                    layoutParams.width = (int) (layoutParams.width + dx);
                }
                if (isTopEdge) {
                    layoutParams.height = (int) (layoutParams.height - dy);
                    layoutParams.topMargin = (int) (layoutParams.topMargin + dy);
                } else {
                    layoutParams.height = (int) (layoutParams.height + dy);
                }
                setLayoutParams(layoutParams);
            }
        }
        return res;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // True when the down point lies within the threshold of any side. Returning it takes
            // the gesture from the children, so edge drags resize the layout instead of reaching
            // the content inside.
            isEdgeTouched = Math.abs(motionEvent.getX()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD)
                    || Math.abs(motionEvent.getX() - getWidth()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD)
                    || Math.abs(motionEvent.getY()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD)
                    || Math.abs(motionEvent.getY() - getHeight()) < DensityUtils3.dp2px((float) EDGE_THRESHOLD);
            return isEdgeTouched;
        }
        // Moves and lifts are never intercepted here; they follow the default behaviour.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
