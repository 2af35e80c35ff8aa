package com.meituan.msi.api.component.camera.cameralmode.event;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;

/**
 * A tap or double tap on the camera view.
 */
@MsiSupport
public class TouchEvent extends BaseCameraEvent {
    public boolean isDoubleTap;
    public TouchOrigin touchOrigin;
    public int target;

    /** Where the touch was, in dp from the screen origin. */
    @MsiSupport
    public static class TouchOrigin {
        public int x;
        public int y;
    }

    public TouchEvent(int viewId, boolean isDoubleTap, TouchOrigin touchOrigin, int target) {
        super(viewId);
        this.isDoubleTap = isDoubleTap;
        this.touchOrigin = touchOrigin;
        this.target = target;
    }

    @Override
    public String getEventName() {
        return "camera.onTouch";
    }
}
