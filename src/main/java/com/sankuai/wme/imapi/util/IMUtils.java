package com.sankuai.wme.imapi.util;

import android.app.Activity;

import com.sankuai.wme.utils.AppLogger;

/**
 * IM helpers of the older chat list pages.
 */
public class IMUtils {

    private static final String TAG = "IMUtils";

    /**
     * A tap on a chat entry. Its analytics event id is not known here, so the tap is only logged.
     */
    public static void onEntryClick(Activity activity) {
        AppLogger.logInfo(TAG, "onEntryClick:" + (activity == null ? "null" : activity.getClass().getSimpleName()));
    }
}
