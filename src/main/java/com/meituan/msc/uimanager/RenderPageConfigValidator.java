/*
 * Exposes MSCRenderPageConfig's indefinite-onMeasure-fix check as a PageFeatureMatcher, so code
 * taking a matcher can ask whether that fix applies to a page.
 */
package com.meituan.msc.uimanager;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderPageConfigValidator implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderPageConfigValidator INSTANCE = new RenderPageConfigValidator();

    @Override
    public final boolean matches(int i, String str, String str2) {
        // All three arguments pass through unchanged, and the config check's result is returned as
        // is.
        return MSCRenderPageConfig.isIndefiniteOnMeasureFixEnabled(i, str, str2);
    }

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }
}
