// Stand-in for the Huawei push agent's system-push check (com.huawei.android.pushagent.utils, not served; not the original): only the call DecoupledUtil makes.
package com.huawei.android.pushagent.utils;

import android.content.Context;

/**
 * Tells whether push runs inside the system ("android" package). This stand-in knows of no
 * system push, so the app's own push routing is used.
 */
public final class SystemPushChecker {
    private SystemPushChecker() {
    }

    public static boolean isSystemPush(Context context) {
        return false;
    }
}
