package com.meituan.banma.errand.quicklibrary.util;

/**
 * Holds the extra parameter that the host hands to the quick-publish pages (QuickPublishEnv.Provider.getExtraParam);
 * null until one is set.
 */
public final class ExtraParamHolder {
    private static final ExtraParamHolder INSTANCE = new ExtraParamHolder();

    public String extraParam;

    private ExtraParamHolder() {
    }

    public static ExtraParamHolder getInstance() {
        return INSTANCE;
    }
}
