package com.meituan.banma.errand.quickpublish.bean;

/**
 * An error reported by a delivery platform's capture request: the platform id, the platform's message and its
 * error code (10002 is also handed to ErrorDispatcher by QuickPublishModel).
 */
public class PlatformErrorEvent {
    public int platform;
    public String message;
    public int code;

    public PlatformErrorEvent(int platform, String message, int code) {
        this.platform = platform;
        this.message = message;
        this.code = code;
    }
}
