package com.meituan.mmp.lib.utils;

/**
 * Font style choices of the mini-program container.
 */
public final class FontStyleHelper {

    private FontStyleHelper() {
    }

    /**
     * Whether navigation bar titles use the normal instead of the bold style; no config switches it
     * in this build, so titles stay bold.
     */
    public static boolean useNormalTitleStyle() {
        return false;
    }
}
