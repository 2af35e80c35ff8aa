package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.config.MSCRenderPageConfig;

/**
 * Stateless matcher; with CustomEnabledExtraGate, tells CustomScrollManager whether the custom
 * list collects the operations of its grid and list nodes. It asks the same page switch as the
 * grid node's own render gate.
 */
public final class CustomEnabledGate implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final CustomEnabledGate INSTANCE = new CustomEnabledGate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() { return INSTANCE; }

    @Override
    public final boolean matches(int pageId, String appId, String pagePath) {
        return MSCRenderPageConfig.isGridViewPaddingFixAllowed(pageId, appId, pagePath);
    }
}
