package com.meituan.android.pin.bosswifi.screen.capture;

/**
 * One captured screen: the PNG file it was written to and its size in pixels. Handed to the page
 * as JSON, so the field names are what the page reads.
 */
public final class ScreenCaptureModel {
    public String path;
    public int width;
    public int height;
    public long timestamp;

    @Override
    public String toString() {
        return "ScreenCaptureModel{path=" + path + ", width=" + width + ", height=" + height + ", timestamp=" + timestamp + "}";
    }
}
