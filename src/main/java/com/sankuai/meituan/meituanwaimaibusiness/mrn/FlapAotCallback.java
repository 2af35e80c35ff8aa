/*
 * Feeds an enabled remote config result into the router's flap mappings. When the update is
 * disabled, it reports a download failure under the flap AOT type instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.utils.AppLogger;

public final class FlapAotCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.info(String.format("hornflap_aot enable:%s result: %s", enable, result));

        if (!enable) {
            HornConfigManager.reportHornStatus("hornDownloadFail", null, RemoteMappingType.RemoteMappingFlapAOT, false);
            return;
        }

        try {
            // Any exception from the mapping update is printed and swallowed, so this callback
            // never throws to its caller.
            RouterConfigManager.getInstance().updateFlapMappings(result, 2, RemoteMappingType.RemoteMappingFE, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
