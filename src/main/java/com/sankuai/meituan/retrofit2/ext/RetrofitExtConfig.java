package com.sankuai.meituan.retrofit2.ext;

/**
 * The switch for the library's extensions (color intervals, error sub codes).
 */
public final class RetrofitExtConfig {
    private static volatile boolean enabled = true;

    private RetrofitExtConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
