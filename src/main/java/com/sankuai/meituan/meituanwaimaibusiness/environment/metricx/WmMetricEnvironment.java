/*
 * Supplies the metrics SDK with this app's identity and environment settings. The app id is the
 * host of the network base URL, the environment key and name follow the debug mode and build
 * flavor, the app key follows the store category, and signatures come from CrashInfoCollector.
 */
package com.sankuai.meituan.meituanwaimaibusiness.environment.metricx;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;

public class WmMetricEnvironment extends MetricsEnvironment {
    static {
        Paladin.record(854165292977573462L);
    }

    public static final String TAG = "WmMetricEnvironment";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an empty string when the URL cannot be parsed, after logging the exception and
     * reporting it under TAG.
     */
    private static String extractHost(String url) {
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportError(e, TAG);
        }
        return host;
    }

    @Override
    public String getAppId() {
        return extractHost(WMNetwork.getInstance().getBaseUrl());
    }

    @Override
    public String getEnvironmentKey() {
        // Flavors 1, 2 and 3 force the debug key even outside debug mode, so only a non-debug
        // build with another flavor gets the release key.
        String key = AppEnv.isDebugMode() ? "waimai_e_debug" : "waimai_e";
        if (3 == AppEnv.getFlavor()
                || 1 == AppEnv.getFlavor()
                || 2 == AppEnv.getFlavor()) {
            key = "waimai_e_debug";
        }
        return key;
    }

    @Override
    public String getEnvironmentName() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "45fd20a2a94e74594a62fb150e055093", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "45fd20a2a94e74594a62fb150e055093");
        }
        return AppEnvironmentBase.getInstance().getEnvironmentName(AppEnv.isDebugMode());
    }

    @Override
    public String buildSignature(String str, int i, int i2) {
        // Forwards all three arguments unchanged and returns the collector's string.
        return CrashInfoCollector.buildCrashInfo(str, i, i2);
    }

    @Override
    public String getAppKey() {
        String key;
        // Category 3 is tested before category 2, so if both checks pass, the category 3 key wins;
        // any other category falls back to the default key.
        if (PoiCategoryChecker.isPoiCategory(3)) {
            key = "yiyao_v2";
        } else if (PoiCategoryChecker.isPoiCategory(2)) {
            key = "retail_v2";
        } else {
            key = "waimai_v2";
        }
        return key;
    }
}
