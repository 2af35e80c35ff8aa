package com.sankuai.meituan.android.knb;

/**
 * KNB's debug switch for the JS handlers.
 */
public class DebugConfig {

    /**
     * @return whether KNB runs in debug (the settings given to KNBWebManager.init)
     */
    public static boolean isDebug() {
        return KNBWebManager.isDebug();
    }
}
