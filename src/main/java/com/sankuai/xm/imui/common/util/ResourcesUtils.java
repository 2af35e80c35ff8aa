package com.sankuai.xm.imui.common.util;

/**
 * Helpers for sizes given by message adapters.
 */
public class ResourcesUtils {

    /**
     * The size when it is positive, else the fallback.
     */
    public static int getPositiveSize(int size, int fallback) {
        return size > 0 ? size : fallback;
    }
}
