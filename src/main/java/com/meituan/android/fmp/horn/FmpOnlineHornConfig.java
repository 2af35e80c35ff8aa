package com.meituan.android.fmp.horn;

/**
 * Remote switch of the online FMP test monitor; off until a config sets it.
 */
public final class FmpOnlineHornConfig {

    public static volatile boolean onlineTestEnabled;

    private FmpOnlineHornConfig() {
    }
}
