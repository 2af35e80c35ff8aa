/*
 * Build constants for the sniffer plugin package, with a static patch redirect field.
 */
package com.meituan.plugins.mt_flutter_sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SnifferBuildConfig {
    /**
     * Set through parseBoolean, so it is false at runtime but not a compile-time constant that
     * javac inlines.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String PACKAGE_NAME = "com.meituan.plugins.mt_flutter_sniffer";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4358542275470920136L);
    }
}
