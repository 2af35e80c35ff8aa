package com.meituan.android.pin.bosswifi.screen.capture;

/**
 * Why a capture gave no image: a code for the page and a readable message.
 */
public final class ScreenCaptureError {
    public static final int CODE_CAPTURE_FAILED = 1;
    public static final int CODE_TIMEOUT = 2;

    private final int code;
    private final String message;

    public ScreenCaptureError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
