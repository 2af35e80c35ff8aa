/*
 * Presents MSCRenderPageConfig.isCustomStickySpanFixEnabled as a PageFeatureMatcher through one
 * shared, stateless instance. matches() forwards the int and both strings unchanged and returns
 * the static check's boolean as its own answer.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderFlagCheckerEpsilon implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderFlagCheckerEpsilon instance = new RenderFlagCheckerEpsilon();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return instance;
    }

    @Override
    public final boolean matches(int i, String str, String str2) {
        return MSCRenderPageConfig.isCustomStickySpanFixEnabled(i, str, str2);
    }
}
