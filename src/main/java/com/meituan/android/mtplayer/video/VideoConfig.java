/*
 * Fixed build constants for the library: a release build with debugging off, an empty flavor and
 * version code 1 named "1.0". The static block only passes a fixed number to Paladin.record when
 * the class loads.
 */
package com.meituan.android.mtplayer.video;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Build configuration constants of the library.
 */
public final class VideoConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.mtplayer.video";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(4456720508262607661L);
    }
}
