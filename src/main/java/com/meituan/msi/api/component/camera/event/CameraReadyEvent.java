/*
 * Camera event that passes the camera id to the base class and carries an optional maximum zoom,
 * published under the name camera.onInitDone.
 */
package com.meituan.msi.api.component.camera.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CameraReadyEvent extends BaseCameraEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-912073157463962388L);
    }

    /**
     * Boxed Integer, so it stays null unless a caller sets it.
     */
    public Integer maxZoom;

    public CameraReadyEvent(int cameraId) {
        super(cameraId);
    }

    @Override
    public String getEventName() {
        return "camera.onInitDone";
    }
}
