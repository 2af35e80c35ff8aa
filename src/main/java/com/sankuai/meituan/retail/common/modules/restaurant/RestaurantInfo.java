/*
 * Looks up the current store's display name and ID from the PoiManager singleton, which holds both
 * a Poi object and a fuller PoiInfo object. The methods are static, keep no state and return null
 * when no store is loaded.
 */
package com.sankuai.meituan.retail.common.modules.restaurant;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * 当前商户信息
 */
public final class RestaurantInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1344288355444674938L);
    }

    /** 商户名称 */
    public static String getPoiName() {
        // Prefers the PoiInfo name. TextUtils.isEmpty treats null and "" alike, so an empty name
        // also falls back to the Poi name, and the result can still be null.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        String poiName = poiInfo == null ? null : poiInfo.poiName;
        if (TextUtils.isEmpty(poiName)) {
            Poi poi = PoiManager.getInstance().getPoi();
            poiName = poi != null ? poi.poiName : null;
        }
        return poiName;
    }

    /** 商户ID */
    public static String getPoiId() {
        Poi poi = PoiManager.getInstance().getPoi();
        // Returns the Poi id as text, for example 1001 becomes "1001". This differs from
        // RestaurantManager.getWmPoiId, which reads PoiInfo.wmPoiId.
        return poi == null ? null : String.valueOf(poi.id);
    }

    /** 是否登录且拥有POI */
    private static boolean isLoggedInWithPoi() {
        return AccountManager2.getInstance().getCurrentUser() != null && PoiManager.getInstance().getPoi() != null;
    }

}
