package com.sankuai.eh.component.web.chain;

import android.util.Log;

/**
 * Receives the chain records pushed by EventPushTask and PairPushTask; they are written to the
 * log under the "EHChain" tag.
 */
public final class RecorderPushService {
    private static final String TAG = "EHChain";

    private RecorderPushService() {
    }

    public static void pushEvent(String event) {
        Log.d(TAG, String.valueOf(event));
    }

    public static void pushPair(String key, String payload) {
        Log.d(TAG, key + ": " + payload);
    }
}
