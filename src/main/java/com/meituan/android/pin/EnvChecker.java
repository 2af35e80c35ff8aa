// Stand-in for pin's environment checker: only the members DeviceInfoCollector calls; it checks nothing and reports false (not the original).
package com.meituan.android.pin;

import android.content.Context;

public final class EnvChecker {

    private EnvChecker() {
    }

    public static boolean checkWithContext(Context context) {
        return false;
    }

    public static boolean checkGlobal() {
        return false;
    }

    public static boolean checkLocation(Context context) {
        return false;
    }
}
