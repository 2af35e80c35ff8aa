package com.sankuai.meituan.android.knb.util;

import android.os.Build;

/**
 * Android version checks of KNB.
 */
public class AndroidAdapter {

    /**
     * @return whether the device runs Android 10 (Q) or later, where device ids are not readable
     */
    public static boolean androidCompatQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
