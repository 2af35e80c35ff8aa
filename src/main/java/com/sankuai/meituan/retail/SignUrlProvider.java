package com.sankuai.meituan.retail;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * Gives the sign-agreement url of the current poi (PoiInfo.signUrl), or null when no poi is loaded.
 * Written from RetailSignboardGuideActivity's call.
 */
public final class SignUrlProvider {

    private static final SignUrlProvider INSTANCE = new SignUrlProvider();

    private SignUrlProvider() {
    }

    public static SignUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getSignUrl() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo == null ? null : poiInfo.getSignUrl();
    }
}
