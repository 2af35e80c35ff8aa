/*
 * When the config is enabled, it stores wmbKoomEnable from the payload as an encrypted boolean
 * under the same key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryDumpConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        // A disabled push returns early and does not turn the stored flag off.
        if (!enable) {
            return;
        }
        AppLogger.log(String.format("memory_dump_config enable:%s result: %s", enable, result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing key saves false. A JSON error is logged as text and nothing is saved.
            boolean memoryDumpConfig = jsonObject.optBoolean("wmbKoomEnable", false);
            SpManager.clearObservers().saveEncrypted("wmbKoomEnable", memoryDumpConfig);
        } catch (JSONException e) {
            AppLogger.log(HornConfigManager.TAG, String.format("registerMemoryDumpCallback Exception: %s", e.toString()));
        }
    }
}
