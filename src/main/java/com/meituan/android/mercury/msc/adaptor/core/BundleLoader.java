package com.meituan.android.mercury.msc.adaptor.core;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.callback.ResourceCallback;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoaderException;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;

/**
 * Loads the MSC SDK bundles (such as the base package) through the DDD loader of the mscsdk
 * business: the latest bundle from the network, one exact version, or the cached copy first.
 * The MSC SDK version asking for the bundle goes with each request.
 */
public final class BundleLoader {

    private static final String BUSINESS = "mscsdk";

    private BundleLoader() {
    }

    public static void fetchBundle(String bundleName, String mscVersion, boolean immediately, boolean preload,
                                   ResourceCallback callback) {
        DDLoaderFactory.getLoader(BUSINESS).loadResource(bundleName, DDLoadStrategy.NET_FIRST,
                params(mscVersion, immediately, preload), toLoadCallback(callback));
    }

    public static void fetchBundleOfVersion(String bundleName, String version, boolean preload, String mscVersion,
                                            boolean immediately, ResourceCallback callback) {
        DDLoaderFactory.getLoader(BUSINESS).loadSpecifiedResource(bundleName, version,
                params(mscVersion, immediately, preload), toLoadCallback(callback));
    }

    public static void loadCacheFirst(String bundleName, String mscVersion, boolean immediately, ResourceCallback callback) {
        DDLoaderFactory.getLoader(BUSINESS).loadResource(bundleName, DDLoadStrategy.LOCAL_FIRST,
                params(mscVersion, immediately, false), toLoadCallback(callback));
    }

    private static DDLoadParams params(String mscVersion, boolean immediately, boolean preload) {
        DDLoadParams params = new DDLoadParams(0);
        params.setBusinessSdkVersion(mscVersion);
        params.srcUrgency = immediately ? DDLoadParams.SrcUrgency.Immediately : DDLoadParams.SrcUrgency.NotImmediately;
        params.preloadTag = preload ? 1 : 0;
        return params;
    }

    private static LoadCallback toLoadCallback(final ResourceCallback callback) {
        return new LoadCallback() {
            @Override
            public void onSuccess(@Nullable DDResource resource) {
                if (callback != null) {
                    callback.onResource(resource);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (callback != null) {
                    int code = e instanceof DDLoaderException ? ((DDLoaderException) e).getErrCode() : CheckUpdateAdaptor.ERROR_CODE;
                    callback.onError(new MSCLoadExeption(code, e.getMessage(), null));
                }
            }
        };
    }
}
