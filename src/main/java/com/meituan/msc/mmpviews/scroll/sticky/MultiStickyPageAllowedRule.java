/*
 * Stateless singleton page matcher whose answer is exactly
 * MSCRenderPageConfig.isMultiStickyPageAllowed for the given container id, page path and app id.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class MultiStickyPageAllowedRule implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final MultiStickyPageAllowedRule INSTANCE = new MultiStickyPageAllowedRule();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int containerId, String path, String appId) {
        return MSCRenderPageConfig.isMultiStickyPageAllowed(containerId, path, appId);
    }
}
