/*
 * Maps a URI to the Preloadable class that should handle it. Only URIs with a non-empty mrn_biz
 * query value get a class, and which class depends on whether preloading is switched on in
 * ApiHosts.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 预加载页面导航器，提供预加载页面与URI的对应关系。
 */
public final class PreloadPageResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-137962485181891894L);
    }

    /**
     * 预加载功能参数
     */
    public static final String BIZ_KEY = "mrn_biz";

    /**
     * Returned when preloading is off. It still extends PreloadRequestBase, so PreloadFacade
     * instantiates it and sets uri and params, but execute() does nothing.
     */
    public static class NoOpBasePage extends PreloadRequestBase {

        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public final void execute() {

        }
    }

    public static Class<? extends Preloadable> resolvePageClass(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c264a2739484bd88c1f24c713ec06444", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c264a2739484bd88c1f24c713ec06444");
        }
        if (uri == null) {
            return null;
        }
        String bizValue = uri.getQueryParameter(BIZ_KEY);
        // Any non-empty mrn_biz value qualifies because the value itself is not compared:
        // mrn_biz=supermarket and mrn_biz=x resolve alike.
        if (bizValue == null || "".equals(bizValue)) {
            return null;
        }
        return defaultPageClass(uri);
    }

    private static Class<? extends Preloadable> defaultPageClass(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The flag is read on every call, so a change to ApiHosts.isPreloadEnabled() takes effect
        // at the next resolution.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "16462a02f18625bc6b631cd7fb4b7840", 4611686018427387904L) ? (Class) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "16462a02f18625bc6b631cd7fb4b7840") : ApiHosts.isPreloadEnabled() ? MrnPreloader.class : NoOpBasePage.class;
    }
}
