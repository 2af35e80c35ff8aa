package com.meituan.android.payimage.glide;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GlideConfig {
    /**
     * These constants are inlined where they are read, so a changed value reaches other classes
     * only when they are recompiled.
     */
    public static final String PACKAGE_NAME = "com.meituan.android.payimage.glide";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.0.6";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6345455408161534733L);
    }
}
