package com.meituan.msi.api.component.camera.cameralmode.event;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;

/**
 * The zoom level has changed after a pinch.
 */
@MsiSupport
public class SendZoomEvent extends BaseCameraEvent {
    /** The zoom level, 0 to 1. */
    public float zoom;

    public SendZoomEvent(int viewId) {
        super(viewId);
    }

    @Override
    public String getEventName() {
        return "camera.onZoomChange";
    }
}
