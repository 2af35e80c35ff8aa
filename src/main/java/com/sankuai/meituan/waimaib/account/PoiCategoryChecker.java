/*
 * Answers whether the POI data held by PoiManager has a given category code. isPoiCategory
 * compares poiCategoryTypeV2, reading PoiInfo first and the login Poi only when no PoiInfo is
 * present, and returns false when neither exists. The health checks compare only
 * PoiInfo.healthCategoryType, so they all return false while no PoiInfo is held. isSpecialCategory
 * and isOtherCategory group those health codes into two sets that share no value.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

public final class PoiCategoryChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1422140828225848906L);
    }

    public static boolean isPoiCategory(int poiCategoryTypeV2) {
        Object[] objArr = {Integer.valueOf(poiCategoryTypeV2)};
        ChangeQuickRedirect changeQuickRedirect = PoiCategoryChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7207b6d1688478490ed3d9d519faee2d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7207b6d1688478490ed3d9d519faee2d")).booleanValue();
        }
        PoiInfo spInfo = PoiManager.getInstance().getPoiInfo();
        if (spInfo != null) {
            return spInfo.poiCategoryTypeV2 == poiCategoryTypeV2;
        }
        // Fall back to the login Poi when no PoiInfo is cached
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi != null) {
            return poi.poiCategoryTypeV2 == poiCategoryTypeV2;
        }
        return false;
    }

    private static boolean isHealthCategory(int healthCategory) {
        Object[] objArr = {Integer.valueOf(healthCategory)};
        ChangeQuickRedirect changeQuickRedirect = PoiCategoryChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3e4100604554d3fe894fc87700e2f3a1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3e4100604554d3fe894fc87700e2f3a1")).booleanValue();
        }
        PoiInfo spInfo = PoiManager.getInstance().getPoiInfo();
        if (spInfo != null) {
            return spInfo.healthCategoryType == healthCategory;
        }
        return false;
    }

    public static boolean isSpecialCategory() {
        // True for codes 2 or 5; it has no PatchProxy check of its own and fetches PoiInfo again
        // in each isHealthCategory call, so the two reads can see different objects if PoiManager
        // changes in between.
        return isHealthCategory(2) || isHealthCategory(5);
    }

    public static boolean isOtherCategory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiCategoryChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4308eabcef554ca109de876aa2740f41", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4308eabcef554ca109de876aa2740f41")).booleanValue();
        }
        // True for codes 1, 3 or 4. Example: healthCategoryType 3 gives true here and false from
        // isSpecialCategory, while 0 gives false from both.
        return isHealthCategory(1) || isHealthCategory(3) || isHealthCategory(4);
    }
}
