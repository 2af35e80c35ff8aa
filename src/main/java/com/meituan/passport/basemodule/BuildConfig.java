package com.meituan.passport.basemodule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.passport";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.passport.basemodule";
    public static final String VERSION_NAME = "5.112.1";
public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(8007225302887690244L);
    }

}
