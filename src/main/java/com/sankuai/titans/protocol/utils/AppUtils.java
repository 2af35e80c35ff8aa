// Stand-in for the Titans app helpers (com.sankuai.titans.protocol.utils.AppUtils, not in the build; not the original): SDK-level and activity-state checks.
package com.sankuai.titans.protocol.utils;

import android.app.Activity;
import android.os.Build;

public class AppUtils {

    /** Whether the device runs Android 10 (Q) or later, where scoped storage applies. */
    public static boolean androidCompatQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Whether the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
