/*
 * Release build constants for this package; loading the class passes a fixed number to
 * Paladin.record.
 */
package com.meituan.passport.standard.library;

import com.meituan.android.paladin.Paladin;

public final class LibraryConfig {
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String packageName = "com.meituan.passport.standard.library";

    static {
        Paladin.record(4415296771544487705L);
    }
}
