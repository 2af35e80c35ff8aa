/*
 * Stores the raw Flutter global config JSON, unparsed, under flutter_global_config whenever the
 * config is enabled, then traces it. Disabled pushes leave the stored string as it was.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class FlutterGlobalConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }
        SpManager.clearObservers().saveEncrypted("flutter_global_config", result);
        AppLogger.trace(String.format("registerFlutterCallback enable:%s result: %s", enable, result));
    }
}
