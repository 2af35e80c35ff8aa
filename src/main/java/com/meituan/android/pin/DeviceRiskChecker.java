// Stand-in for pin's device risk checker: only the members UtilsAdapter calls; it checks nothing and reports false (not the original).
package com.meituan.android.pin;

import android.content.Context;

public final class DeviceRiskChecker {

    private DeviceRiskChecker() {
    }

    public static boolean hasSimCard() {
        return false;
    }

    public static boolean isAdbEnabled(Context context) {
        return false;
    }
}
