package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * Switches of the current restaurant that the older food screens read; each reads the poi at
 * call time through RestaurantHelper.
 */
public final class RestaurantConfig {

    private RestaurantConfig() {
    }

    /** Second-level categories are on. */
    public static boolean isEnabled() {
        return RestaurantHelper.isSecondCategoryEnabled();
    }

    /** Retail wording: "售价" and "包装盒" instead of "价格" and "餐盒". */
    public static boolean isSellPriceMode() {
        return RestaurantHelper.isPriceMode();
    }

    /** A food may belong to several categories. */
    public static boolean isMultiTagEnabled() {
        return RestaurantHelper.isNewVersion();
    }

    /** A retail (supermarket) shop: its second ticket goes to the picker, not the kitchen. */
    public static boolean isSupermarket() {
        return PoiLicenseHelper.isRetailPoi();
    }

    /** Pickup mode of the printer tickets: the same retail check as isSupermarket. */
    public static boolean isPickupMode() {
        return isSupermarket();
    }

    /** Meituan (platform) riders deliver this restaurant's orders. */
    public static boolean isMtLogistic() {
        return AccountPermissions.isMtLogistic();
    }

    /** The restaurant's delivery (logistics) settings; null before the poi is loaded. */
    public static com.sankuai.meituan.waimaib.account.poi.bean.Delivery getDelivery() {
        return AccountPermissions.getDelivery();
    }

    /**
     * The restaurant sends its deliveries by hand: deliveries are not pushed automatically
     * (AccountPermissions.isAutoPushLogistics). Written for LogisticsFeeActivity (not the original).
     */
    public static boolean isManualLogistics() {
        return !AccountPermissions.isAutoPushLogistics();
    }

    /** The current restaurant's info, null before it is loaded. */
    public static PoiInfo getPoiInfo() {
        return AccountPermissions.getPoiInfo();
    }
}
