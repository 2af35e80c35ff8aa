package com.sankuai.wme.tmatrix.view.recovery;

import com.sankuai.wme.utils.AppLogger;

/**
 * Logs the steps of page recovery (re-registering and refreshing a page after a disaster-recovery
 * broadcast) under one tag.
 */
public final class RecoveryLogger {
    public static final String TAG = "TMatrixRecovery";

    private RecoveryLogger() {
    }

    public static void log(String msg) {
        AppLogger.logInfo(TAG, msg);
    }
}
