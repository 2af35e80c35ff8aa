/*
 * Stateless PageFeatureMatcher that answers per page by passing the API type, app id and page path
 * unchanged to MSCRenderPageConfig.isCustomDisposeFixEnabled.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class CustomDisposeFixGate implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, and getInstance returns this same object, so every caller shares one
     * matcher with no state.
     */
    public static final CustomDisposeFixGate INSTANCE = new CustomDisposeFixGate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() { return INSTANCE; }

    @Override
    public final boolean matches(int apiType, String appId, String pagePath) {
        return MSCRenderPageConfig.isCustomDisposeFixEnabled(apiType, appId, pagePath);
    }
}
