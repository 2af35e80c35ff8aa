/*
 * Parses an enabled remote config result with Gson. When the result carries a routerGlobal
 * section, it caches the raw result in preferences and installs that section on the
 * RouterConfigManager singleton.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class RouterGlobalCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }

        AppLogger.debug(String.format("registerMRNCallback enable:%s result: %s", enable, result));
        HornData hornData = null;
        try {
            // Malformed JSON is logged and leaves hornData null; Gson also returns null for an
            // empty result, so both cases fall through to the null check below.
            hornData = new Gson().fromJson(result, HornData.class);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        HornData.HornRouterGlobal global = hornData == null ? null : hornData.routerGlobal;
        if (global == null) {
            AppLogger.debug(String.format("registerMRNCallback data null result: %s", result));
            return;
        }

        SpManager.getInstance().putStringValue("router_key", "router_global_config", result);
        RouterConfigManager.getInstance().routerGlobal = global;
    }
}
