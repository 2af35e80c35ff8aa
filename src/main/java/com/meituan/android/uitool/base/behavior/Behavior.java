package com.meituan.android.uitool.base.behavior;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * What a tool mode does on the overlay (PxeFunctionView): it is attached when set and detached
 * when the overlay goes away, gets the touch phases and draws on the overlay.
 */
public interface Behavior {
    void attach();

    void detach();

    void onTouchDown(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onTouchUp(MotionEvent event);

    void draw(Canvas canvas);
}
