package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.utils.AppLogger;

/**
 * Caches the latest "wmb_order_printer_demotion_config" result in HornConfigManager.hornResultCache, whatever the enable flag
 * says.
 */
public final class DegradeCallback implements HornCallback {
    public static final String KEY = "wmb_order_printer_demotion_config";

    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.logInfo(HornConfigManager.TAG, KEY + " enable = [" + enable + "], result = [" + result + "]");
        try {
            HornConfigManager.getHornResultCache().put(KEY, result);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(HornConfigManager.TAG, e);
        }
    }
}
