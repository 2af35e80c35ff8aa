package com.sankuai.wme.monitor;

import com.sankuai.wme.utils.AppLogger;

/**
 * Records crashes that the crash strategy decided not to report, with the reason, so they can
 * still be found in the app log.
 */
public final class FileListener {
    public static final String TAG = "FileListener";
    private static final FileListener INSTANCE = new FileListener();

    public static FileListener getInstance() {
        return INSTANCE;
    }

    public void reportIgnoredCrash(String crashName, String ignoreReason) {
        AppLogger.logInfo(TAG, "ignored crash " + crashName + ", reason: " + ignoreReason);
    }
}
