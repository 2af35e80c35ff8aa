package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.config.MSCRenderPageConfig;

/**
 * Stateless matcher; tells CustomScrollManager whether list nodes, beside grid nodes, get their
 * operations collected. It asks the same page switch that the list node's render gate adds to the
 * grid node's.
 */
public final class LazyListEnabledGate implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final LazyListEnabledGate INSTANCE = new LazyListEnabledGate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() { return INSTANCE; }

    @Override
    public final boolean matches(int pageId, String appId, String pagePath) {
        return MSCRenderPageConfig.isCustomDisposeFixEnabled(pageId, appId, pagePath);
    }
}
