package com.sankuai.xm.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks on activities and intents.
 */
public class ActivityUtils {

    /**
     * Whether some installed activity can handle the intent, so starting it will not fail.
     */
    public static boolean isResolvable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return pm != null && intent.resolveActivity(pm) != null;
    }
}
