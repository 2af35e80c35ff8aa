/*
 * Static constants for this module's release build. DEBUG and the version values are compile-time
 * constants, so any class that reads them inlines them.
 */
package com.meituan.ai.speech.asr.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MsiBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.ai.speech.asr.msi";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "0.0.15";
    public static final String LIBRARY_VERSION_NAME = "0.0.15";

    static {
        Paladin.record(-2470742143354902778L);
    }
}
