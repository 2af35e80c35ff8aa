// Stand-in for the DP push SDK's time helper (outside code no registry serves; not the original): the device clock, used for message expiry checks.
package com.dianping.base.push.pushservice.util;

import android.content.Context;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis(Context context) {
        return System.currentTimeMillis();
    }
}
