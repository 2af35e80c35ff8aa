package com.meituan.android.hades.monitor.battery.utils;

import android.text.TextUtils;

// Date and stack-text helpers for the battery monitors.
public final class BatteryDateUtil {

    // Both arguments are date texts as stored by BatteryDBHelper (TimeUtils2.formatDate); only the day part counts.
    public static boolean isDifferentDay(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        return TimeUtils2.getDayStart(startTime) != TimeUtils2.getDayStart(endTime);
    }

    // Drops the frames above the first line containing marker (the hook's own frames); without the marker the stack is kept whole.
    public static String trimStack(String stack, String marker) {
        if (TextUtils.isEmpty(stack) || TextUtils.isEmpty(marker)) {
            return stack;
        }
        int index = stack.indexOf(marker);
        return index < 0 ? stack : stack.substring(index);
    }
}
