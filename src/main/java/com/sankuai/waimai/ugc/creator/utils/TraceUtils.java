package com.sankuai.waimai.ugc.creator.utils;

import android.util.Log;

/**
 * Step trace of the creator pages, written to the debug log.
 */
public final class TraceUtils {

    private static final String TAG = "UgcCreatorTrace";

    private TraceUtils() {
    }

    public static void trace(String step) {
        Log.d(TAG, step + "," + System.currentTimeMillis());
    }
}
