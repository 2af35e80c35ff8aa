/*
 * Supplies a shared page feature matcher that the render page config can consult.
 */
package com.meituan.msc.mmpviews.msiviews;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class MSIRenderPageConfigProvider implements MSCRenderPageConfig.PageFeatureMatcher {
    public static final MSIRenderPageConfigProvider INSTANCE = new MSIRenderPageConfigProvider();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean matches(int renderMode, String component, String className) {
        // Holds no state of its own, so the answer depends only on the text area flash fix check
        // for the same three arguments.
        return MSCRenderPageConfig.isTextAreaFlashFixEnabled(renderMode, component, className);
    }
}
