/*
 * Logs each update, then passes a non-empty, enabled remote config result to the router's
 * retail-type remote mappings under the wmb_store_quickbuy_router_replace name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.httpdns.CharSequenceUtils;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.utils.AppLogger;

public final class StoreRetailCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.info(String.format("store_retail enable:%s result: %s", enable, result));

        // A disabled update or empty result is reported as a download failure under the retail
        // type, and the retail mappings already held are kept.
        if (!enable || CharSequenceUtils.isEmpty(result)) {
            HornConfigManager.reportHornStatus("hornDownloadFail", null, RemoteMappingType.RemoteMappingRetail, false);
            return;
        }

        try {
            // Exceptions from the update are logged, not rethrown.
            RouterConfigManager.getInstance().updateRemoteMappings(result, 2, RemoteMappingType.RemoteMappingRetail, "wmb_store_quickbuy_router_replace", true);
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
