/*
 * Passes an enabled remote config result to the router's origin-type remote mappings, keyed by
 * wmb_router_replace. A disabled update is reported as a download failure for that type instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.utils.AppLogger;

public final class RouterReplaceCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            HornConfigManager.reportHornStatus("hornDownloadFail", null, RemoteMappingType.RemoteMappingOrigin, false);
            return;
        }

        try {
            // Exceptions from the update are logged, not rethrown.
            RouterConfigManager.getInstance().updateRemoteMappings(result, 2, RemoteMappingType.RemoteMappingOrigin, "wmb_router_replace", true);
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
