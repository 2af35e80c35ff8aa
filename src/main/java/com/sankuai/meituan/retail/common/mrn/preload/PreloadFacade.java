/*
 * Turns a page URI into a Preloadable whose execute() starts the preload, so callers such as the
 * route interceptor need no knowledge of the concrete page classes. Both createPage overloads
 * reject null or empty input and then share createPageWithParams, which asks PreloadPageResolver
 * for a class, instantiates it and fills in uri and params. Apart from a patched dispatch, every
 * path returns a non-null object and falls back to NoOpPreloadable, so execute() can be called
 * directly on the result.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 门面类，对外暴露的预加载功能的API.
 */
public final class PreloadFacade {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-772235478306214294L);
    }

    /**
     * 创建{@link Preloadable}对象。
     */
    public static Preloadable createPage(String uriString) {
        Object[] objArr = {uriString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0c6e56e1438bfeff62a59c832a67c61c", 4611686018427387904L)) {
            return (Preloadable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0c6e56e1438bfeff62a59c832a67c61c");
        } else if (uriString == null || "".equals(uriString)) {
            return new NoOpPreloadable();
        } else {
            return createPageWithParams(uriString, null);
        }
    }

    /**
     * 创建{@link Preloadable}对象。
     */
    public static Preloadable createPage(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58c409322526f9869dc606b70d727898", 4611686018427387904L)) {
            return (Preloadable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58c409322526f9869dc606b70d727898");
        } else if (uri == null) {
            return new NoOpPreloadable();
        } else {
            return createPageWithParams(uri.toString(), null);
        }
    }

    /**
     * The resolved class must extend PreloadRequestBase and have an accessible no-argument
     * constructor, since newInstance uses that constructor and uri and params are set as fields
     * afterwards.
     */
    private static Preloadable createPageWithParams(String uriStr, Map<String, String> map) {
        Object[] objArr = {uriStr, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0b394d4da7a8d61c5122f7282b211c70", 4611686018427387904L)) {
            return (Preloadable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0b394d4da7a8d61c5122f7282b211c70");
        } else {
            try {
                Uri url = Uri.parse(uriStr);
                Class<? extends Preloadable> preloadPageClass = PreloadPageResolver.resolvePageClass(url);
                if (preloadPageClass == null) {
                    return new NoOpPreloadable();
                } else if (!PreloadRequestBase.class.isAssignableFrom(preloadPageClass)) {
                    return new NoOpPreloadable();
                } else {
                    PreloadRequestBase pageInstance = (PreloadRequestBase) preloadPageClass.newInstance();
                    pageInstance.uri = url;
                    pageInstance.params = map;
                    return pageInstance;
                }
            } catch (IllegalAccessException e) {
                // Reflection failures are reported and then fall through to the NoOpPreloadable
                // after the try.
                AppLogger.failFastException(e);
            } catch (InstantiationException e2) {
                AppLogger.failFastException(e2);
            }
            return new NoOpPreloadable();
        }
    }

    /**
     * Null requests are ignored; anything else is handed to the shared PreloadManager.
     */
    private static void removeRequest(PreloadRequest preloadRequest) {
        if (preloadRequest == null) {
            return;
        }
        PreloadManager.getInstance().removeRequest(preloadRequest);
    }

    /**
     * Returned whenever no preload page applies; its execute() does nothing.
     */
    static final class NoOpPreloadable implements Preloadable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoOpPreloadable() {
        }

        @Override
        public final void execute() {
        }
    }
}
