package com.sankuai.waimai.foundation.router.interfaces;

import android.content.Context;

/**
 * Which router the host app uses, decided by its package name: the takeout app routes with its
 * own scheme, the Meituan app shares its already registered root router, the Dianping app uses the
 * dianping scheme; any other app gets the default router.
 */
public final class WMRouterEnvironment {
    public static final String TAKEOUT_PACKAGE = "com.sankuai.meituan.takeoutnew";
    public static final String MEITUAN_PACKAGE = "com.sankuai.meituan";
    public static final String DIANPING_PACKAGE_PREFIX = "com.dianping.v1";

    private WMRouterEnvironment() {
    }

    public static boolean useOwnScheme(Context context) {
        return TAKEOUT_PACKAGE.equals(context.getPackageName());
    }

    public static boolean useSharedRouter(Context context) {
        return MEITUAN_PACKAGE.equals(context.getPackageName());
    }

    public static boolean useDianpingScheme(Context context) {
        String packageName = context.getPackageName();
        return packageName != null && packageName.startsWith(DIANPING_PACKAGE_PREFIX);
    }
}
