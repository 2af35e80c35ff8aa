package com.sankuai.waimai.foundation.utils;

/**
 * String checks of the waimai foundation utilities.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** True for null or a zero-length text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
