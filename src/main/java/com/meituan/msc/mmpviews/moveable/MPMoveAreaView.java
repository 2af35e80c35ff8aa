/*
 * Hosts movable children and, when scale area is enabled, takes over multi-finger gestures that
 * land on an MPMoveView, feeding them to a MoveableScaleDetector. When a scale begins, the
 * detector's listener finds the first MPMoveView child, caches it, and hands the detector to its
 * onScale. Single-finger events and all events with scaling off go to the default ViewGroup
 * handling, so drags still reach the children.
 */
package com.meituan.msc.mmpviews.moveable;

import android.content.Context;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.BaseDynamicComponent;

public class MPMoveAreaView extends MPViewGroup {

    /**
     * This field is filled lazily when a scale begins and, once set, is never searched for again.
     */
    public MPMoveView moveView;
    public boolean scaleEnabled = false;
    /**
     * The detector is non-null whenever scaleEnabled is true, because only setScaleArea sets that
     * flag and it creates the detector first.
     */
    public MoveableScaleDetector scaleDetector;

    static {
        Paladin.record(3966456850747080275L);
    }

    public MPMoveAreaView(Context context) {
        super(context);
    }

    public void setScaleArea(boolean scaleArea) {
        scaleEnabled = scaleArea;
        // 设置scaleArea之后，手势识别器才生效。
        if (scaleDetector == null) {
            initScaleDetector();
        }
    }

    /**
     * The first child in index order that is an MPMoveView is picked. If there is none, moveView
     * keeps its current value.
     */
    private void findMoveChild() {
        if (getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MPMoveView) {
                moveView = (MPMoveView) getChildAt(i);
                break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scaleEnabled) {
            if (ev.getPointerCount() > 1) {
                // 设置scaleArea之后，手势识别器才生效。
                if (scaleDetector == null) {
                    initScaleDetector();
                }
                // Returning true takes the gesture away from the children, but only when the point
                // under the first pointer resolves to an MPMoveView.
                return isMultiTouch(ev);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isMultiTouch(MotionEvent ev) {
        // 临时方案，两个手指同时点击move-view时，拦截事件。
        int tag = BaseDynamicComponent.findTargetViewIndex(ev.getX(), ev.getY(), this);
        Context context = getContext();
        if (context instanceof ReactContext) {
            return ((ReactContext) context).getUIImplementation().resolveView(tag) instanceof MPMoveView;
        }
        // When the context is not a ReactContext there is no way to resolve the tag, so
        // multi-touch is never intercepted.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        TouchMoveAspect.onTouchMove(this, ev);
        if (scaleEnabled) {
            if (ev.getPointerCount() > 1) {
                // Every multi-pointer event is consumed here, so the default handling never sees
                // pinch events.
                scaleDetector.onTouchEvent(ev);
                return true;
            }
        }
        return super.onTouchEvent(ev);

    }

    private void initScaleDetector() {
        scaleDetector = new MoveableScaleDetector(getContext(), new MoveableScaleDetector.SimpleScaleListener() {
            @Override
            public final boolean onScaleBegin(MoveableScaleDetector detector) {
                if (moveView == null) {
                    findMoveChild();
                }
                if (moveView == null) {
                    // With no MPMoveView child the scale is declined and onScale is never called.
                    return false;
                }
                moveView.onScale(detector);
                return true;
            }
        });
    }
}
