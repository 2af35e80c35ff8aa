package com.sankuai.meituan.common.util;

import com.dianping.networklog.Logan;

/**
 * Writes address-center changes to the Logan log.
 */
public final class AddressLogUtil {
    private AddressLogUtil() {
    }

    /** Logs "tag: message" with the caller's flag. */
    public static void logChange(String tag, String message, boolean flag) {
        Logan.w(tag + ": " + message + " (" + flag + ")", 3);
    }
}
