/*
 * Adapts a page-feature check into one shared matcher: matches passes its integer and two strings
 * unchanged to MSCRenderPageConfig.isSwiperScrollerSwitchFixEnabled, and getInstance returns the
 * single instance built when the class loads.
 */
package com.meituan.msc.mmpviews.swiper;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderPageConfigImpl implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderPageConfigImpl INSTANCE;

    static {
        INSTANCE = new RenderPageConfigImpl();
    }

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return RenderPageConfigImpl.INSTANCE;
    }

    @Override
    public final boolean matches(final int n, final String s, final String s2) {
        return MSCRenderPageConfig.isSwiperScrollerSwitchFixEnabled(n, s, s2);
    }
}
