package com.sankuai.meituan.retail.util.sniffer;

import android.util.Log;

/**
 * Save-flow marks of the retail product edit screen: report() after a save request is sent,
 * reportSuccess() when the field checks pass. No sniffer module or type is known for them, so
 * they are only logged, not reported.
 */
public final class SnifferReporter {

    private static final String TAG = "SnifferReporter";

    private SnifferReporter() {
    }

    public static void report() {
        Log.d(TAG, "report");
    }

    public static void reportSuccess() {
        Log.d(TAG, "reportSuccess");
    }
}
