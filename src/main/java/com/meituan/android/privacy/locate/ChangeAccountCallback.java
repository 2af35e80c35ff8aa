package com.meituan.android.privacy.locate;

import android.util.Log;

/**
 * Debug log of the privacy location module.
 */
public final class ChangeAccountCallback {
    private static final String TAG = "PrivacyLocate";

    private ChangeAccountCallback() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
