/*
 * Logs each update, then passes a non-empty, enabled remote config result to the router's IM-type
 * remote mappings under the wmb_store_im_router_replace name. An error from a bad payload stays
 * inside this method.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.httpdns.CharSequenceUtils;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.utils.AppLogger;

public final class StoreImCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.info(String.format("store_im enable:%s result: %s", enable, result));

        // A disabled update, or an empty result, is reported under the IM type. The
        // IM mappings already held are kept.
        if (!enable || CharSequenceUtils.isEmpty(result)) {
            HornConfigManager.reportHornStatus("hornDownloadFail", null, RemoteMappingType.RemoteMappingIM, false);
            return;
        }

        try {
            // Any exception thrown while updating is logged and not rethrown, so the caller sees
            // no failure.
            RouterConfigManager.getInstance().updateRemoteMappings(result, 2, RemoteMappingType.RemoteMappingIM, "wmb_store_im_router_replace", true);
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
