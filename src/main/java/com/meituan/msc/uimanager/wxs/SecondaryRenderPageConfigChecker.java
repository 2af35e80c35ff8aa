/*
 * Matches a page when MSCRenderPageConfig enables the WXS change-prop owner fix for the given api
 * level, app id and path, and exposes that check through one shared instance.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;

public final class SecondaryRenderPageConfigChecker implements MSCRenderPageConfig.PageFeatureMatcher
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final SecondaryRenderPageConfigChecker INSTANCE = new SecondaryRenderPageConfigChecker();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int apiLevel, String appId, String path)
    {
        // This asks isWxsChangePropOwnerFixEnabled, while the primary checker asks
        // isWxsChangePropEnabled.
        return MSCRenderPageConfig.isWxsChangePropOwnerFixEnabled(apiLevel, appId, path);
    }

}
