/*
 * A shared singleton matcher that reports a component as matching whenever MSCRenderPageConfig
 * enables the nested custom-scroll fix for that page id, component name and component id.
 */
package com.meituan.msc.mmpviews.list;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class ListRenderPageConfig implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final ListRenderPageConfig INSTANCE = new ListRenderPageConfig();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int pageId, String componentName, String componentId) {
        return MSCRenderPageConfig.isNestedCustomScrollFixEnabled(pageId, componentName, componentId);
    }
}
