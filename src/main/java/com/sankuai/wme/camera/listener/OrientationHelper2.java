/*
 * Tracks the display's rotation and reports it to subclasses in degrees. An
 * OrientationEventListener fires as the device tilts, and on each event the current Display
 * rotation is mapped to 0/90/180/270 through rotationMap. onRotationChanged runs only when that
 * value differs from the stored rotation. start must be called to supply the display and enable
 * events, and it reports the current rotation once right away, even if it equals the stored value.
 */
package com.sankuai.wme.camera.listener;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * 监听屏幕方向
 */
public abstract class OrientationHelper2 {
    public static SparseIntArray rotationMap = new SparseIntArray();

    static {
        rotationMap.put(Surface.ROTATION_0, 0);
        rotationMap.put(Surface.ROTATION_90, 90);
        rotationMap.put(Surface.ROTATION_180, 180);
        rotationMap.put(Surface.ROTATION_270, 270);
    }

    public Display display;
    public int rotation = 0;
    public OrientationEventListener orientationListener;

    public OrientationHelper2(Context context) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public final void onOrientationChanged(int orientation) {
                // An unknown orientation (device lying flat) or no display yet leaves nothing to
                // compare, so the event is skipped.
                if (orientation == ORIENTATION_UNKNOWN || display == null) {
                    return;
                }
                // The raw orientation angle is not used past the unknown check; only the display's
                // rotation constant counts, so tilting within one quadrant triggers nothing.
                int newRotation = rotationMap.get(display.getRotation());
                if (rotation != newRotation) {
                    rotation = newRotation;
                    updateRotation(newRotation);
                }
            }
        };
    }

    /**
     * 开始监听屏幕方向
     */
    public final void start(Display display) {
        this.display = display;
        orientationListener.enable();

        if (display != null) {
            // For example, Surface.ROTATION_90 maps to 90.
            int rotation = rotationMap.get(display.getRotation());
            updateRotation(rotation);
        }
    }

    /**
     * 停止监听屏幕方向
     */
    private void stop() {
        orientationListener.disable();
        display = null;
    }

    /**
     * 如果变换了方向， 则进行修改.
     * <p>
     * 这个 rotation 不会是 0/90/180/270 以外的值 {@link #rotationMap}
     */
    private void updateRotation(int rotation) {
        this.rotation = rotation;
        onRotationChanged(rotation);
    }

    /**
     * 屏幕由于 "角落方向" 发生变化后回调 (0/90/180/270)
     */
    public abstract void onRotationChanged(int rotation);

    private int getRotation2() {
        return rotation;
    }
}
