package com.meituan.android.recce.common.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(1384227064448702169L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.recce.common.bridge";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.29.0.11";

    public static final boolean IS_TEST = false;
}
