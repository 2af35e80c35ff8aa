// Stand-in for Edfu camera's OrientationHelper (com.meituan.android.edfu.camerainterface.cameraOrientation, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.camerainterface.cameraOrientation;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Follows the device orientation and reports it, rounded to 0, 90, 180 or 270 degrees and added to
 * the display rotation, each time the rounded value changes.
 */
public class OrientationHelper {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    private final OrientationEventListener eventListener;
    private final OrientationListener listener;
    private Display display;
    private int lastOrientation = -1;

    public OrientationHelper(Context context, OrientationListener listener) {
        this.listener = listener;
        this.eventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                dispatch((((orientation + 45) / 90) * 90) % 360);
            }
        };
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void enable() {
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void disable() {
        eventListener.disable();
    }

    private void dispatch(int deviceOrientation) {
        int orientation = (deviceOrientation + displayRotation()) % 360;
        if (orientation == lastOrientation) {
            return;
        }
        lastOrientation = orientation;
        if (listener != null) {
            listener.onOrientationChanged(orientation);
        }
    }

    private int displayRotation() {
        if (display == null) {
            return 0;
        }
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
