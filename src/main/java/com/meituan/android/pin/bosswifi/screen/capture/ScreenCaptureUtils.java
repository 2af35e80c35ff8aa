package com.meituan.android.pin.bosswifi.screen.capture;

import com.meituan.android.pin.bosswifi.BuildConfig;

public final class ScreenCaptureUtils {

    private ScreenCaptureUtils() {
    }

    /**
     * The build type of the capture SDK, which the page reads to tell whether capture is
     * available in this build.
     */
    public static String getSdkBuildType() {
        return BuildConfig.BUILD_TYPE;
    }
}
