package com.sankuai.meituan.retail.common.modules.restaurant;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;

/**
 * The current store's id and kind, as the product list screens read them.
 */
public final class PoiIdProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PoiIdProvider() {
    }

    /**
     * The current waimai poi id; null when no store info is loaded.
     */
    public static String getPoiId() {
        return RestaurantManager.getWmPoiId();
    }

    /**
     * Whether the current store belongs to a brand (its retail info carries a brand id).
     */
    public static boolean isBrandPoi() {
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        return retailPoiInfo != null && retailPoiInfo.brandId > 0;
    }
}
