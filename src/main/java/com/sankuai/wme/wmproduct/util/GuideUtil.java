package com.sankuai.wme.wmproduct.util;

import com.sankuai.wme.sp.SpManager;

/**
 * First-use guides of the product screens: each guide type is shown once per install.
 */
public final class GuideUtil {

    private static final String KEY_PREFIX = "product_guide_shown_";

    private GuideUtil() {
    }

    /** True the first time it is asked for a type; the type then counts as shown. */
    public static boolean needShowGuide(int type) {
        String key = KEY_PREFIX + type;
        if (SpManager.getInstance().getBoolean(key, false)) {
            return false;
        }
        SpManager.getInstance().putBoolean(key, true);
        return true;
    }
}
