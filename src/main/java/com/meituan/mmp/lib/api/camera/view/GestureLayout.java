package com.meituan.mmp.lib.api.camera.view;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.meituan.mmp.lib.api.camera.options.Gesture;

/**
 * A layer over the camera preview that recognises one kind of gesture: subclasses set up their
 * views in initView (called from the constructor), record the recognised gesture and the points it
 * happened at, and only handle touches while active.
 */
public abstract class GestureLayout extends FrameLayout {

    public boolean active;
    public Gesture gesture;
    public PointF[] points;

    public GestureLayout(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
    }

    public void enable(boolean enable) {
        active = enable;
    }

    public boolean enabled() {
        return active;
    }

    public Gesture getGestureType() {
        return gesture;
    }

    public PointF[] getPoints() {
        return points;
    }

    /**
     * The new value of a control (e.g. zoom) between min and max after this gesture, starting from
     * value.
     */
    public abstract float calculateScale(float value, float min, float max);
}
