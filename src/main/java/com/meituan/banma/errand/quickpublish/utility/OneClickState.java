package com.meituan.banma.errand.quickpublish.utility;

import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * The report parameters of the quick-publish pages: which platforms are switched on (1) or off (0), and the
 * platform that was tapped. Every call builds a new map that the caller may add to.
 */
public final class OneClickState {

    private OneClickState() {
    }

    public static Map<String, Object> getStateParams() {
        QuickPublishSettings settings = QuickPublishSettings.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("meituan", settings.isMeituanEnabled() ? 1 : 0);
        params.put("eleme", settings.isElemeEnabled() ? 1 : 0);
        params.put("baidu", settings.isBaiduEnabled() ? 1 : 0);
        return params;
    }

    public static Map<String, Object> createReportParams() {
        return getStateParams();
    }

    public static Map<String, Object> buildPlatformParams(int platform) {
        Map<String, Object> params = getStateParams();
        params.put("platform", platform);
        return params;
    }
}
