package com.meituan.android.identifycardrecognizer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(4683439499891808477L);
    }
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.identifycardrecognizer";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.5.2.7.2-wme";
}
