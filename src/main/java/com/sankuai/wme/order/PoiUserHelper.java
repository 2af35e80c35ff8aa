/*
 * Reads the current user and the selected store from the AccountManager2 and PoiManager singletons
 * and turns them into values for order code. Each getter returns null where its backing object is
 * missing instead of throwing.
 */
package com.sankuai.wme.order;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;

public final class PoiUserHelper {
    static {
        Paladin.record(-4192348864637810904L);
    }

    private static String getCityId() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Null only when no PoiInfo is loaded; otherwise cityId is rendered with String.valueOf.
        return poiInfo == null ? null : String.valueOf(poiInfo.cityId);
    }

    public static String getPoiName() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        String poiName = poiInfo == null ? null : poiInfo.poiName;
        // Falls back to the Poi's name when PoiInfo is missing or its name is null or empty. The
        // fallback is returned as is, so it may still be empty or null.
        if (TextUtils.isEmpty(poiName)) {
            Poi poi = PoiManager.getInstance().getPoi();
            poiName = poi != null ? poi.poiName : null;
        }
        return poiName;
    }

    private static boolean hasUser() {
        return AccountManager2.getInstance().getCurrentUser() != null;
    }

    public static String getAccessToken() {
        User user = AccountManager2.getInstance().getCurrentUser();
        return user == null ? null : user.getAccess_token();
    }

    public static String getPoiId() {
        Poi poi = PoiManager.getInstance().getPoi();
        // The id comes from Poi, not PoiInfo, so it can be present while getCityId returns null.
        return poi == null ? null : String.valueOf(poi.id);
    }

    private static User getUser() {
        return AccountManager2.getInstance().getCurrentUser();
    }

    /**
     * True only when both a current user and a selected Poi exist; the user is checked first.
     */
    public static boolean hasLoginAndPoi() {
        return AccountManager2.getInstance().getCurrentUser() != null && PoiManager.getInstance().getPoi() != null;
    }
}
