package com.meituan.android.msi.protocol;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    static {
        Paladin.record(3317777172938706739L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.msi.protocol";
    public static final String BUILD_TYPE = "release";
}
