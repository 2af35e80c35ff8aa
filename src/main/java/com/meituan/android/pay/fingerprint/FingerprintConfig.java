/*
 * Fixed build constants for the fingerprint module: debug off, release build type, version code 1
 * named 1.0, and an empty defaultValue.
 */
package com.meituan.android.pay.fingerprint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FingerprintConfig {
    public static final boolean debug = false;
    public static final String defaultValue = "";
    public static final String packageName = "com.meituan.android.pay.fingerprint";
    public static final String buildType = "release";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6935820432826692463L);
    }
}
