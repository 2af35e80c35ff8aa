package com.sankuai.wme.camera.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Image helpers shared by the camera and crop screens.
 */
public final class ImageHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** A handler on the main thread, for posting view work from image callbacks. */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
