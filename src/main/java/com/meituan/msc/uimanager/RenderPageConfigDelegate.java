/*
 * Singleton page feature matcher whose matches passes the feature code, app id and page path
 * straight to MSCRenderPageConfig.isJniOptOnCustomInlineStyleListed; it declares
 * changeQuickRedirect but never consults PatchProxy.
 */
package com.meituan.msc.uimanager;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderPageConfigDelegate implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderPageConfigDelegate INSTANCE = new RenderPageConfigDelegate();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int featureCode, String sAppId, String sPagePath) {
        return MSCRenderPageConfig.isJniOptOnCustomInlineStyleListed(featureCode, sAppId, sPagePath);
    }


}
