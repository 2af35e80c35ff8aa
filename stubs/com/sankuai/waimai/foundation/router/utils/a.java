// Stand-in for the waimai foundation router's intent-parameter helper (obfuscated name kept; not the original).
package com.sankuai.waimai.foundation.router.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class a {

    /**
     * Reads key from the query of the intent's URI first, then from its string extra; defaultValue
     * when neither holds a value.
     */
    public static String a(Intent intent, String key, String defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            String value = data.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        String extra = intent.getStringExtra(key);
        return extra != null ? extra : defaultValue;
    }
}
