package com.sankuai.wme.common;

import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * Time and user helpers the screens call: times are server-corrected epoch milliseconds
 * (TimeUtil2), the user name is the logged-in account's.
 */
public final class ImUtils {

    private ImUtils() {
    }

    public static long getCurrentTime() {
        return TimeUtil2.getServerTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return DateUtils2.getCurrentTimeMillis();
    }

    public static long now() {
        return getCurrentTime();
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils2.isToday(timeMillis);
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        return TimeUtil2.isSameDay(timeMillis1, timeMillis2);
    }

    public static String getUserName() {
        return UserCenter.getUserName();
    }
}
