package com.sankuai.wme.imapi.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

/**
 * Report helpers of the older chat list pages. Their analytics event ids are not known here, so
 * the clicks are only logged.
 */
public class IMUtils2 {

    private static final String TAG = "IMUtils2";

    public static ChangeQuickRedirect patchRedirect;

    public static void reportSingleChatItemClick(Context context) {
        AppLogger.logInfo(TAG, "reportSingleChatItemClick");
    }

    public static void reportGroupChatItemClick(Context context) {
        AppLogger.logInfo(TAG, "reportGroupChatItemClick");
    }
}
