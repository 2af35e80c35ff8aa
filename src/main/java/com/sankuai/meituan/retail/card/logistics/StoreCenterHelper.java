package com.sankuai.meituan.retail.card.logistics;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * Business state of the current store, as the logistics card's actions need it.
 */
public final class StoreCenterHelper {
    private static final StoreCenterHelper INSTANCE = new StoreCenterHelper();

    private StoreCenterHelper() {
    }

    public static StoreCenterHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The current store is resting (PoiInfo status 3; 1 is open). No store info counts as open.
     */
    public boolean isStoreClosed() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.status == 3;
    }
}
