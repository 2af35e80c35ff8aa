/*
 * Copies knb_use_share_sdk_switch from the payload into encrypted storage under the same key,
 * whatever the enable flag says.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class KnbShareSdkCallback implements HornCallback {
    @Override
    public void onChanged(boolean b, String s) {
        try {
            JSONObject result = new JSONObject(s);
            // An absent key saves false. An unparsable payload is logged and nothing is written.
            boolean knbUseShareSdkOpen = result.optBoolean("knb_use_share_sdk_switch", false);
            SpManager.clearObservers().saveEncrypted("knb_use_share_sdk_switch", knbUseShareSdkOpen);

        } catch (Exception e) {
            AppLogger.logError(HornConfigManager.TAG, e);
        }
    }
}
