package com.meituan.android.mrn.component.realtimeblurview;

/**
 * Events a RealTimeBlurView sends to JS, each under its JS event name (also the handler prop name).
 */
public enum RealTimeBlurViewEventType {
    BLUR_READY("onBlurReady");

    private final String jsEventName;

    RealTimeBlurViewEventType(String jsEventName) {
        this.jsEventName = jsEventName;
    }

    public String getJSEventName() {
        return jsEventName;
    }
}
