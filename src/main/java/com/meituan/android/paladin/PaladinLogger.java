package com.meituan.android.paladin;

import android.util.Log;

/**
 * Debug output of Paladin; callers check {@code PaladinManager.debug} before logging.
 */
final class PaladinLogger {

    private static final String TAG = "Paladin";

    private PaladinLogger() {
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }
}
