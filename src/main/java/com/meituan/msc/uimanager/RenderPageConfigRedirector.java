/*
 * Singleton page feature matcher giving the same answer as RenderPageConfigDelegate, except that
 * matches first asks PatchProxy whether a redirect applies.
 */
package com.meituan.msc.uimanager;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RenderPageConfigRedirector implements MSCRenderPageConfig.PageFeatureMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RenderPageConfigRedirector INSTANCE = new RenderPageConfigRedirector();

    public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean matches(int featureCode, String sAppId, String sPagePath) {
        // featureCode is boxed into the argument array; a dispatched result is cast to Boolean and
        // unboxed, and without one MSCRenderPageConfig.isJniOptOnCustomInlineStyleListed decides.
        Object[] args = {new Integer(featureCode), sAppId, sPagePath};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0e110ce4e08a78905c343abf6b8250a2",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0e110ce4e08a78905c343abf6b8250a2");
        }
        return MSCRenderPageConfig.isJniOptOnCustomInlineStyleListed(featureCode, sAppId, sPagePath);
    }


}
