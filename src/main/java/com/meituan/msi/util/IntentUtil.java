package com.meituan.msi.util;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Intent helpers.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Whether some activity handles the intent.
     */
    public static boolean canResolve(PackageManager pm, Intent intent) {
        if (pm == null || intent == null) {
            return false;
        }
        try {
            return pm.resolveActivity(intent, 0) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
