package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.httpdns.CharSequenceUtils;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.utils.AppLogger;

public final class StoreOrderCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.info(String.format("store_order enable:%s result: %s", enable, result));

        // A disabled update, or an empty result, is reported as a download failure
        // under the order type. The current order mappings are left as they are.
        if (!enable || CharSequenceUtils.isEmpty(result)) {
            HornConfigManager.reportHornStatus("hornDownloadFail", null, RemoteMappingType.RemoteMappingOrder, false);
            return;
        }

        try {
            RouterConfigManager.getInstance().updateRemoteMappings(result, 2, RemoteMappingType.RemoteMappingOrder, "wmb_store_order_router_replace", true);
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
