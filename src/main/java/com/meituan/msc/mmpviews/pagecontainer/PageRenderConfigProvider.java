/*
 * Singleton page feature matcher that answers each query by passing sceneId, prodId and sourceType
 * straight to MSCRenderPageConfig.isPageContainerNotDisplayFixListed and returning its result.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class PageRenderConfigProvider implements MSCRenderPageConfig.PageFeatureMatcher {

    public static final PageRenderConfigProvider INSTANCE = new PageRenderConfigProvider();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int sceneId, String prodId, String sourceType) {
        return MSCRenderPageConfig.isPageContainerNotDisplayFixListed(sceneId, prodId, sourceType);
    }
}
