package com.meituan.mmp.lib.utils;

import android.content.Intent;

/**
 * Reads launch parameters from an intent without throwing on a null or unparcelable intent.
 */
public final class IntentParamUtil {
    private IntentParamUtil() {
    }

    public static String getString(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(key);
        } catch (RuntimeException e) {
            // a malformed extras bundle reads as absent
            return null;
        }
    }
}
