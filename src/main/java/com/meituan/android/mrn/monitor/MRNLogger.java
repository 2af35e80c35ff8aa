package com.meituan.android.mrn.monitor;

import android.util.Log;

/** Log of the MRN container: one line under a tag. */
public final class MRNLogger {

    private MRNLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
