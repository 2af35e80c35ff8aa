package com.meituan.android.pin.dydx.utils.cat;

/**
 * Identity attached to the dynamic-file monitoring reports: the device uuid and the app version
 * name, set once DyManager is initialized.
 */
public final class CatInfo2 {
    public static volatile String uuid = "";
    public static volatile String versionName = "";

    private CatInfo2() {
    }

    public static void setUuid(String value) {
        uuid = value;
    }

    public static void setVersionName(String value) {
        versionName = value;
    }
}
