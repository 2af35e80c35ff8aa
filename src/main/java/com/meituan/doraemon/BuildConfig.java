package com.meituan.doraemon;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e9d8feee9e866a4c8348ffe9137b0d72");
    }

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.meituan.doraemon";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "business";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "2.5.30-waimai";

    public static final String SDK_BASE_VERSION = "2.5.30-waimai";

    public static final String SDK_COMMON_VERSION = "2.5.30-waimai";

    public static final String SDK_VERSION = "2.5.30-waimai";
}
