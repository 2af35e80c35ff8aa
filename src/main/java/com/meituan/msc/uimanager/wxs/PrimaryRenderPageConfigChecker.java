/*
 * Matches a page when MSCRenderPageConfig enables WXS property changes for the given api level,
 * app id and path, and exposes that check through one shared instance.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrimaryRenderPageConfigChecker implements MSCRenderPageConfig.PageFeatureMatcher
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final PrimaryRenderPageConfigChecker INSTANCE = new PrimaryRenderPageConfigChecker();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int apiLevel, String appId, String path)
    {
        // The result is passed through unchanged, so no page is matched on its own terms here.
        return MSCRenderPageConfig.isWxsChangePropEnabled(apiLevel, appId, path);
    }

}
