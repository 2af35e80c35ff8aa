package com.meituan.phoenix_retrofit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    static {
        Paladin.record(-8946946460004618477L);
    }

    public static final boolean debug = false;
    public static final String applicationId = "com.meituan.phoenix_retrofit";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.2";
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuildConfig() {
    }
}
