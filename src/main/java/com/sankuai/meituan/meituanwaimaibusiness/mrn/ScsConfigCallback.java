package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.scs.ScsConfigData;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * smart_customer_config: stores the customer-service entry config for ScsConfigData. A disabled
 * or unparsable config keeps the stored one.
 */
public final class ScsConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.info(HornConfigManager.TAG, "smart_customer_config enable = [" + enable + "], result = [" + result + "]");
        if (!enable) {
            return;
        }
        try {
            ScsConfigData.setConfigData(new JSONObject(result));
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
