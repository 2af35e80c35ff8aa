/*
 * Exposes MSCRenderPageConfig.isMultiStickyPageAllowed as a PageFeatureMatcher through one shared,
 * stateless instance. matches() hands its int and two strings straight to that static check and
 * returns the boolean result without altering it.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderFlagCheckerLambda implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderFlagCheckerLambda instance = new RenderFlagCheckerLambda();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return instance;
    }

    @Override
    public final boolean matches(int i, String str, String str2) {
        return MSCRenderPageConfig.isMultiStickyPageAllowed(i, str, str2);
    }
}
