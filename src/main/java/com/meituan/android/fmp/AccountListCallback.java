package com.meituan.android.fmp;

/**
 * Remote switch that lets FMP stack keys carry the simple class names of the views on the path;
 * off until a config sets it.
 */
public final class AccountListCallback {

    public static volatile boolean enabled;

    private AccountListCallback() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
