package com.meituan.android.pin.bosswifi.screen.capture;

/**
 * Result of one screen capture: the captured image, or the reason there is none.
 */
public interface CaptureCallback {
    void onCaptured(ScreenCaptureModel model);

    void onError(ScreenCaptureError error);
}
