/*
 * Converts the angle from OrientationEventListener into a portrait or landscape mode plus a
 * direction code and hands both to an OrientationListener. Forwarding is throttled to at most one
 * event per 500 ms window, and events inside the window are dropped, not queued.
 */
package com.meituan.android.edfu.cardscanner.sensor;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrientationDetector extends OrientationEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6732060049166676339L);
    }
    public static final String TAG = "OrientationDetector";
    public long minIntervalMs;
    public long lastEventTime;
    public OrientationListener listener;

    public OrientationDetector(Context context, OrientationListener lis) {
        super(context);
        Object[] objects = new Object[]{context, lis};
        ChangeQuickRedirect changeQuickRedirect = OrientationDetector.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8ea83bbc5fb2d63b11ecff6ff2f65cb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8ea83bbc5fb2d63b11ecff6ff2f65cb5");
            return;
        }
        this.minIntervalMs = 500;
        this.lastEventTime = System.currentTimeMillis();

        this.listener = lis;
    }

    @Override
    public final void onOrientationChanged(int angle) {
        // The defaults cover 0–45, 316–359 and the -1 reported for an unknown angle (device lying
        // flat): portrait, direction 1. At the boundaries, 45 stays portrait, 135 gives landscape
        // 8, and 225 and 315 give landscape 0.
        int orientation = 1;
        int rotate = 1;

        // landscape
        if (angle > 45 && angle <= 135) {
            orientation = 2;
            rotate = 8;
        }

        if (angle >= 225 && angle <= 315) {
            orientation = 2;
            rotate = 0;
        }

        if (angle > 135 && angle < 225) {
            rotate = 9;
            orientation = 1;
        }
        // The gap must be strictly greater than 500 ms. Example: with the last event at t=1000, an
        // angle at t=1500 is dropped, while one at t=1501 is sent and moves the mark. Since
        // lastEventTime starts at construction, the first 500 ms are dropped too.
        if (System.currentTimeMillis() - lastEventTime > minIntervalMs) {
            lastEventTime = System.currentTimeMillis();
            Log.i(TAG, "rotation = " + angle + " orientation: " + orientation);
            if (listener != null) {
                // Orientation 1 becomes mode 0 and orientation 2 becomes mode 1.
                listener.onOrientationDetected(orientation == 1 ? 0 : 1, rotate);
            }
        }
    }
}
