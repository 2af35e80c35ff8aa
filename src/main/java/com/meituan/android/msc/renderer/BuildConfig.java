package com.meituan.android.msc.renderer;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    static {
        Paladin.record(4395219092776592659L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.msc.renderer";
    public static final String BUILD_TYPE = "release";
}
