package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * Answers about the current restaurant (poi) for the older food screens. Every answer reads the
 * poi held by PoiManager at call time; with no poi loaded the flags are false and the id and name
 * are empty.
 */
public final class RestaurantHelper {
    public static ChangeQuickRedirect patchRedirect;

    private RestaurantHelper() {
    }

    private static PoiInfo poi() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static String getRestaurantId() {
        PoiInfo info = poi();
        return info == null || info.wmPoiId == null ? "" : info.wmPoiId;
    }

    public static String getRestaurantName() {
        PoiInfo info = poi();
        return info == null || info.poiName == null ? "" : info.poiName;
    }

    /** A catering (food) restaurant rather than a retail shop. */
    public static boolean isCatering() {
        PoiInfo info = poi();
        return info != null && info.isRestaurant();
    }

    public static boolean isFoodRestaurant() {
        return isCatering();
    }

    public static boolean isFoodVersion() {
        return isCatering();
    }

    /** Retail shops use the price-first (retail) product screens. */
    public static boolean isPriceMode() {
        PoiInfo info = poi();
        return info != null && info.isRetail();
    }

    /** Dessert shops have their own format rules. */
    public static boolean isSpecialType() {
        PoiInfo info = poi();
        return info != null && info.isDessert();
    }

    public static boolean isLabelRequired() {
        PoiInfo info = poi();
        return info != null && info.isLabelNecessary();
    }

    public static boolean isVideoEnabled() {
        PoiInfo info = poi();
        return info != null && info.isShowVideoModule();
    }

    public static boolean isVideoTipEnabled() {
        return isVideoEnabled();
    }

    public static boolean isGuideDisabled() {
        PoiInfo info = poi();
        return info == null || !info.showGuide;
    }

    /** The newer product screens (tags, multi-sku, video) serve every loaded poi. */
    public static boolean isNewVersion() {
        return poi() != null;
    }

    public static boolean d() {
        return isNewVersion();
    }

    public static boolean isEnabled() {
        return isNewVersion();
    }

    public static boolean isCategoryEnabled() {
        return isNewVersion();
    }

    public static boolean isSecondCategoryEnabled() {
        return isNewVersion();
    }

    public static boolean supportsSubCategories() {
        return isSecondCategoryEnabled();
    }

    public static boolean isAddFoodMenuEnabled() {
        return isCatering();
    }
}
