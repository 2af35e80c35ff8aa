/*
 * Puts the detector into double-tap quick-scale mode on a double tap and stores the tap point as
 * the anchor for vertical scaling.
 */
package com.meituan.msc.mmpviews.moveable;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScaleDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    private final MoveableScaleDetector detector;

    public ScaleDoubleTapListener(MoveableScaleDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        detector.startX = e.getX();
        detector.startY = e.getY();
        detector.state = 1;
        return true;
    }
}
