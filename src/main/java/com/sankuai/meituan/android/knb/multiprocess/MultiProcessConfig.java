package com.sankuai.meituan.android.knb.multiprocess;

/**
 * Whether KNB runs its pages in a web process of their own.
 */
public class MultiProcessConfig {

    private static volatile boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
