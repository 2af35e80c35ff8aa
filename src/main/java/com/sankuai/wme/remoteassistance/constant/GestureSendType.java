package com.sankuai.wme.remoteassistance.constant;

/**
 * How the viewer sends gestures. The type is the gesture version the service negotiated: 0 sends whole gestures, 1 each touch as it happens.
 */
public enum GestureSendType {
    FULL_GESTURE(0),
    REAL_TIME_GESTURE(1);

    private final int value;

    GestureSendType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }
}
