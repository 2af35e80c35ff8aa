package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.pin.bosswifi.spi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String GIT_SHA = "";

    public static final int INVALID_ID = -1;

    static {
        Paladin.record(5141900316510613489L);
    }
}
