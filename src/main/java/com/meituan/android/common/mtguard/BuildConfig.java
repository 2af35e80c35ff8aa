package com.meituan.android.common.mtguard;

import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MTG_VN = "3.2.4.01";

    public static final String DFP_VN = "1.1";

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.common.mtguard";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
