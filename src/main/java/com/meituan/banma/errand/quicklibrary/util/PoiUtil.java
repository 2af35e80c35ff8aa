package com.meituan.banma.errand.quicklibrary.util;

import com.sankuai.meituan.waimaib.account.user.UserCenter2;

/**
 * The host app's current shop (POI) as the errand module sees it; null while no shop is chosen.
 */
public final class PoiUtil {

    private PoiUtil() {
    }

    public static String getPoiId() {
        return UserCenter2.getPoiId();
    }
}
