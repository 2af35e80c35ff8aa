package com.meituan.android.mercury.msc.adaptor.core;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;
import com.meituan.android.mercury.msc.adaptor.callback.PreloadCallback;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoaderException;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pre-downloads the main package of a mini-program: its meta info is checked first, then the main
 * package's ddd resource is loaded. The callback's trigger type tells the two failures apart:
 * 1 when the meta info could not be had, 2 when the package itself failed to load.
 */
public final class MSCPackageLoader {

    public static final int FAIL_META_INFO = 1;
    public static final int FAIL_LOAD_PACKAGE = 2;

    private static volatile boolean extraParamsEnabled;

    private MSCPackageLoader() {
    }

    /**
     * When enabled, the extra params given to the pre-download are sent with the meta info check.
     */
    public static void setExtraParamsEnabled(boolean enabled) {
        extraParamsEnabled = enabled;
    }

    public static void predownloadMainPackageByAppId(String appId, String scene, boolean preloadScene,
                                                     List<ExtraParamsBean> extraParams, PreloadCallback callback) {
        predownloadMainPackageByAppId(appId, scene, preloadScene, extraParams, false, callback);
    }

    /**
     * @param immediately the package load is queued as urgent instead of in the background
     */
    public static void predownloadMainPackageByAppId(final String appId, final String scene, final boolean preloadScene,
                                                     List<ExtraParamsBean> extraParams, final boolean immediately,
                                                     final PreloadCallback callback) {
        List<ExtraParamsBean> params = extraParamsEnabled ? extraParams : null;
        CheckUpdateAdaptor.batchCheckUpdate(Collections.singletonList(appId), params, null, new MetaInfoCallback() {
            @Override
            public void onMetaInfo(@Nullable MSCMetaInfo metaInfo) {
                MSCAppMetaInfo app = findApp(metaInfo, appId);
                if (app == null || app.getMainPackage() == null || app.getMainPackage().getDdd() == null) {
                    if (callback != null) {
                        callback.onLoadFail(FAIL_META_INFO, new MSCLoadExeption(CheckUpdateAdaptor.ERROR_CODE,
                                "main package not found in meta info", null));
                    }
                    return;
                }
                loadMainPackage(app, metaInfo, scene, preloadScene, immediately, callback);
            }

            @Override
            public void onMetaInfoFail(MSCLoadExeption exeption) {
                if (callback != null) {
                    callback.onLoadFail(FAIL_META_INFO, exeption);
                }
            }
        });
    }

    private static MSCAppMetaInfo findApp(MSCMetaInfo metaInfo, String appId) {
        if (metaInfo == null || metaInfo.getMscApps() == null) {
            return null;
        }
        for (MSCAppMetaInfo app : metaInfo.getMscApps()) {
            if (app != null && appId != null && appId.equals(app.getAppId())) {
                return app;
            }
        }
        return null;
    }

    private static void loadMainPackage(MSCAppMetaInfo app, final MSCMetaInfo metaInfo, String scene, boolean preloadScene,
                                        boolean immediately, final PreloadCallback callback) {
        DDLoadParams params = new DDLoadParams(0);
        Map<String, String> rp = new HashMap<>();
        rp.put("aggregation", app.getAppId());
        rp.put("mscPublishId", app.getPublishId());
        rp.put("scene", scene);
        params.preloadTag = preloadScene ? 1 : 0;
        params.extraReportParams = rp;
        params.srcUrgency = immediately ? DDLoadParams.SrcUrgency.Immediately : DDLoadParams.SrcUrgency.NotImmediately;
        DDLoaderFactory.getLoader("msc").loadResource(app.getMainPackage().getDdd(), params, new LoadCallback() {
            @Override
            public void onSuccess(@Nullable DDResource resource) {
                if (callback != null) {
                    callback.onLoadSuccess(metaInfo, resource);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (callback != null) {
                    int code = e instanceof DDLoaderException ? ((DDLoaderException) e).getErrCode() : CheckUpdateAdaptor.ERROR_CODE;
                    callback.onLoadFail(FAIL_LOAD_PACKAGE, new MSCLoadExeption(code, e.getMessage(), null));
                }
            }
        });
    }
}
