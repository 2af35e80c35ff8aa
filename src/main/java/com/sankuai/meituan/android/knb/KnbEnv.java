package com.sankuai.meituan.android.knb;

/**
 * KNB's environment flags for the titans code.
 */
public class KnbEnv {

    /**
     * @return whether KNB runs in debug (the settings given to KNBWebManager.init)
     */
    public static boolean isDebug() {
        return KNBWebManager.isDebug();
    }
}
