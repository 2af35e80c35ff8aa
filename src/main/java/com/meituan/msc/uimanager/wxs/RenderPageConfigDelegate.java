/*
 * Adapts MSCRenderPageConfig's WXS-cache append-children switch to the PageFeatureMatcher
 * interface. getInstance hands out one shared instance, and matches passes app id, app version and
 * module path straight to that switch.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderPageConfigDelegate implements MSCRenderPageConfig.PageFeatureMatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderPageConfigDelegate INSTANCE = new RenderPageConfigDelegate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int appId, String appVersion, String modulePath) {
        return MSCRenderPageConfig.isWxsCacheAppendChildrenFixEnabled(appId, appVersion, modulePath);
    }
}
