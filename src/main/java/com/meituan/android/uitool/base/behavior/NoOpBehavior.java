package com.meituan.android.uitool.base.behavior;

import android.view.MotionEvent;

import com.meituan.android.uitool.base.painter.BasePainter;
import com.meituan.android.uitool.helper.mode.ViewNode2;

/**
 * A behavior that only keeps the node the user picked (currentMode) and leaves the touch handling to its
 * subclass: the lift of a finger goes to onActionUp, attaching starts it (onStart), and reset drops the pick.
 * resultListener hears about a new pick.
 */
public class NoOpBehavior extends BaseBehavior2 {

    /** The picked node, or null. */
    public ViewNode2 currentMode;
    public ResultListener2 resultListener;

    public NoOpBehavior(BasePainter basePainter) {
        super(basePainter);
    }

    @Override
    public void attach() {
        super.attach();
        onStart();
    }

    public void onStart() {
        currentMode = null;
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        if (onActionUp(event)) {
            return;
        }
        super.onTouchUp(event);
    }

    /** A finger was lifted; true when the event was consumed. */
    public boolean onActionUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void reset() {
        currentMode = null;
        super.reset();
    }
}
