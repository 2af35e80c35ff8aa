/*
 * Camera event for camera.onStop that passes the camera id to the base class and carries a reason
 * string set after construction.
 */
package com.meituan.msi.api.component.camera.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CameraStopEvent extends BaseCameraEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-857709438711996311L);
    }

    /**
     * The constructor never sets this, so it stays null until a caller assigns it.
     */
    public String reason;

    public CameraStopEvent(int cameraId) {
        super(cameraId);
    }

    @Override
    public String getEventName() {
        return "camera.onStop";
    }
}
