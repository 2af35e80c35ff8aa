package com.meituan.msi.api.component.camera.cameralmode.event;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;

/**
 * Sent from the camera listener when the camera device reports opening.
 */
@MsiSupport
public class CameraMountErrorEvent extends BaseCameraEvent {

    public CameraMountErrorEvent(int viewId) {
        super(viewId);
    }

    @Override
    public String getEventName() {
        return "camera.onMountError";
    }
}
