/*
 * Tracks device and display orientation: an OrientationEventListener snaps the raw sensor angle to
 * 0, 90, 180 or 270 and reads the display's rotation constant. When either value changes it
 * converts the display rotation to degrees through ROTATION_DEGREES and calls onRotationChanged,
 * which stores the degrees in displayRotation and passes both values to the subclass hook
 * onDisplayOrientationChanged. Sensor events are ignored until attachDisplay sets display;
 * detachDisplay disables the listener and clears it.
 */
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class OrientationDetector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the Display.getRotation constants 0 to 3 to 0, 90, 180 and 270 degrees.
     */
    public static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    public int displayRotation = 0;
    public int orientation = 0;
    public final OrientationEventListener orientationListener;
    public Display display;

    /**
     * Receives the display rotation in degrees first and the snapped device orientation in degrees
     * second.
     */
    public abstract void onDisplayOrientationChanged(int i, int i2);

    private void detachDisplay() {
        this.orientationListener.disable();
        this.display = null;
    }

    private int getDisplayRotation() {
        return this.displayRotation;
    }

    static {
        ROTATION_DEGREES.put(0, 0);
        ROTATION_DEGREES.put(1, 90);
        ROTATION_DEGREES.put(2, 180);
        ROTATION_DEGREES.put(3, 270);
    }

    public OrientationDetector(Context context) {
        this.orientationListener = new OrientationEventListener(context) {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Starting at -1, which matches no rotation constant, makes the first sensor event
            // with an attached display always count as a change.
            public int lastRotation = -1;

            @Override
            public final void onOrientationChanged(int i) {
                int rotation;
                // An angle of -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when
                // the device lies flat, and is skipped.
                if (i != -1 && OrientationDetector.this.display != null) {
                    boolean z = false;
                    if (!(i <= 315 && i >= 45)) {
                        rotation = 0;
                    } else if (i > 45 && i < 135) {
                        rotation = 90;
                    } else if (i > 135 && i < 225) {
                        rotation = 180;
                    } else if (i <= 225 || i >= 315) {
                        rotation = 0;
                    } else {
                        rotation = 270;
                    }
                    if (OrientationDetector.this.orientation != rotation) {
                        OrientationDetector.this.orientation = rotation;
                        z = true;
                    }
                    int rotation2 = OrientationDetector.this.display.getRotation();
                    if (this.lastRotation != rotation2) {
                        this.lastRotation = rotation2;
                        z = true;
                    }
                    if (z) {
                        // Only the display rotation is converted and passed here; the new device
                        // orientation reaches the subclass through the orientation field read in
                        // onRotationChanged.
                        OrientationDetector.this.onRotationChanged(OrientationDetector.ROTATION_DEGREES.get(rotation2));
                    }
                }
            }
        };
    }

    private void attachDisplay(Display display2) {
        this.display = display2;
        this.orientationListener.enable();
        // Reports the current rotation at once instead of waiting for the first sensor event.
        onRotationChanged(ROTATION_DEGREES.get(display2.getRotation()));
    }

    public final void onRotationChanged(int i) {
        this.displayRotation = i;
        onDisplayOrientationChanged(i, this.orientation);
    }
}
