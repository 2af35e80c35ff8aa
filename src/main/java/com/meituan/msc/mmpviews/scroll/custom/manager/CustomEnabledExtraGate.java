package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.config.MSCRenderPageConfig;

/**
 * Stateless matcher; the second of the two page switches CustomScrollManager needs on before it
 * collects the operations of grid and list nodes (the same switch as the grid node's background
 * gate).
 */
public final class CustomEnabledExtraGate implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final CustomEnabledExtraGate INSTANCE = new CustomEnabledExtraGate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() { return INSTANCE; }

    @Override
    public final boolean matches(int pageId, String appId, String pagePath) {
        return MSCRenderPageConfig.isListViewBackgroundAllowed(pageId, appId, pagePath);
    }
}
