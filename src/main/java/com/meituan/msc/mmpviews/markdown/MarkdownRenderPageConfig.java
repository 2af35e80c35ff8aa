/*
 * Singleton matcher that decides for each page whether markdown timing control applies, passing
 * the type, app id and page path to MSCRenderPageConfig for the check.
 */
package com.meituan.msc.mmpviews.markdown;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class MarkdownRenderPageConfig implements MSCRenderPageConfig.PageFeatureMatcher {
    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    public static final MarkdownRenderPageConfig INSTANCE = new MarkdownRenderPageConfig();

    @Override
    public final boolean matches(int type, String appId, String pagePath) {
        return MSCRenderPageConfig.isMarkdownTimingControlEnabled(type, appId, pagePath);
    }
}
