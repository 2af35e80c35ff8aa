package com.meituan.msi.api.component.camera.cameralmode.event;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;

/**
 * The display orientation of the camera picture has changed.
 */
@MsiSupport
public class CameraOrientationEvent extends BaseCameraEvent {
    /** Display orientation in degrees: 0, 90, 180 or 270. */
    public int orientation;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public CameraOrientationEvent(int viewId) {
        super(viewId);
    }

    @Override
    public String getEventName() {
        return "camera.onOrientationChange";
    }
}
