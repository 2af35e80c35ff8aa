// Stand-in for the capture engine's entry (the engine that reads shops and orders from the delivery platforms is not in the tree; not the original).
package com.meituan.peisong.paotui.capture;

import android.content.Context;

import com.meituan.peisong.paotui.capture.platform.CapturePlatform;

/**
 * Hands out the capture platform of a platform id, one per id; the engine keeps no login session here, so the
 * session id is always the same empty one (models built for it stay valid).
 */
public final class CaptureManager {
    private static final CapturePlatform[] PLATFORMS = new CapturePlatform[4];

    private CaptureManager() {
    }

    public static synchronized CapturePlatform getPlatform(Context context, int platformId) {
        if (PLATFORMS[platformId] == null) {
            PLATFORMS[platformId] = new CapturePlatform(platformId);
        }
        return PLATFORMS[platformId];
    }

    public static String getSessionId() {
        return "";
    }
}
