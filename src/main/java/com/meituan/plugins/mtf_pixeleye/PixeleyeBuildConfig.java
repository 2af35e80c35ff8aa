/*
 * Build constants for the pixeleye plugin package, with a static patch redirect field.
 */
package com.meituan.plugins.mtf_pixeleye;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PixeleyeBuildConfig {
    /**
     * Parsed from a string, so it is false yet not inlined as a compile-time constant.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String PACKAGE_NAME = "com.meituan.plugins.mtf_pixeleye";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2480646319544137199L);
    }
}
