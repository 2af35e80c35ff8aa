package com.sankuai.meituan.retail.card2.food;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * Analytics for the picture/name switch of the order's food list. No event id is known for the
 * click, so it is only logged.
 */
public final class FoodPongAnalyseUtil {

    private static final String TAG = "FoodPongAnalyseUtil";

    private FoodPongAnalyseUtil() {
    }

    /**
     * The store-wide setting: pictures are shown unless the stored value is exactly "title", as in
     * RetailOrderFoodInfoCard.
     */
    public static boolean isFoodImageShow() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        String key = "OrderSettingShowImageOrTitleKey";
        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.wmPoiId)) {
            key = key + poiInfo.wmPoiId;
        }
        return !"title".equals(StorageUtil.getSharedValue(AppEnv.getApplication(), key));
    }

    public static void analyseClickFoodImage(boolean foodImageShow) {
        AppLogger.logInfo(TAG, "%s foodImageShow=%s", "analyseClickFoodImage", foodImageShow);
    }
}
