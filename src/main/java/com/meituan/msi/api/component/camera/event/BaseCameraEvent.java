package com.meituan.msi.api.component.camera.event;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Event sent by a camera view; viewId names the camera component it comes from, and subclasses
 * give the name it is dispatched under.
 */
@MsiSupport
public abstract class BaseCameraEvent {

    public int viewId;

    public BaseCameraEvent(int viewId) {
        this.viewId = viewId;
    }

    public abstract String getEventName();
}
