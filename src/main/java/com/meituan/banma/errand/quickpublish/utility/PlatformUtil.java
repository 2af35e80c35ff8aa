package com.meituan.banma.errand.quickpublish.utility;

/**
 * Delivery platform ids (1 Eleme, 2 Baidu, 3 Meituan) against the sourceType of the order service, which uses the
 * same numbers (OrderTextUtils.getSourceType).
 */
public final class PlatformUtil {

    private PlatformUtil() {
    }

    /** The platform of a sourceType, or -1 for a sourceType that names no platform. */
    public static int fromSourceType(int sourceType) {
        return sourceType >= 1 && sourceType <= 3 ? sourceType : -1;
    }
}
