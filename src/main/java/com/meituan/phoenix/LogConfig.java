/*
 * Shared logging settings: a fixed log tag plus two static flags, both off by default, that other
 * classes check before logging.
 */
package com.meituan.phoenix;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogConfig {

    static {
        Paladin.record(8946696561332219642L);
    }

    public static final String TAG = "Phoenix";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean debugEnabled = false;

    public static boolean verboseEnabled = false;
}
