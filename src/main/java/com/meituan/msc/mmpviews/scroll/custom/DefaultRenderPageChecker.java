/*
 * A singleton PageFeatureMatcher whose matches result is simply
 * MSCRenderPageConfig.isCustomGridViewGradientFixEnabled called with the same integer code and the
 * same two strings.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultRenderPageChecker implements MSCRenderPageConfig.PageFeatureMatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the shared instance returned by getInstance. The class has no instance fields, so
     * one object can serve every caller.
     */
    public static final DefaultRenderPageChecker INSTANCE = new DefaultRenderPageChecker();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int code, String first, String second) {
        return MSCRenderPageConfig.isCustomGridViewGradientFixEnabled(code, first, second);
    }
}
