package com.sankuai.waimai.mach.utils;

import com.sankuai.waimai.mach.common.ContextHolder;

/**
 * Which host app Mach runs in: the Waimai app is the primary host, the Meituan app the secondary one.
 */
public final class MachEnvUtils {

    private static final String MEITUAN_PACKAGE = "com.sankuai.meituan";

    private MachEnvUtils() {
    }

    public static boolean isPrimaryHost() {
        return StringUtils2.isWaimaiApp(ContextHolder.getContext());
    }

    public static boolean isSecondaryHost() {
        return ContextHolder.getContext() != null && MEITUAN_PACKAGE.equals(ContextHolder.getContext().getPackageName());
    }
}
