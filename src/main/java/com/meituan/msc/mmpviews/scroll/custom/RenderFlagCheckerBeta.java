/*
 * Exposes MSCRenderPageConfig.isStickyNonCopyStrategyEnabled as a PageFeatureMatcher through one
 * shared, stateless instance. matches() hands its int and both strings straight to that check and
 * returns its boolean result unchanged.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderFlagCheckerBeta implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderFlagCheckerBeta instance = new RenderFlagCheckerBeta();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return instance;
    }

    @Override
    public final boolean matches(int i, String str, String str2) {
        return MSCRenderPageConfig.isStickyNonCopyStrategyEnabled(i, str, str2);
    }
}
