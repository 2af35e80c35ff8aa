/*
 * Static helpers built around the PackageMetaInfo singleton, with no state of their own beyond the
 * log tag. Pre-download first fetches an app's meta info and then downloads the main package at
 * that version. Batch update checks send app ids through AutomatorAopHelper with callbacks that
 * only log. Extra params are kept on PackageMetaInfo, while per-app extra params in
 * MetaFetchRulerManager change only when the remote package-extra-param switch is on. The cached
 * version lookup prefers the running engine's version and falls back to a meta-info fetch.
 */
package com.meituan.msc.modules.update.pkg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.common.utils.CollectionUtils2;
import com.meituan.msc.dev.aop.AutomatorAopHelper;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.ProductSelectionAdapter;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.PackagePreLoadReporter;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.metainfo.CheckUpdateCallback;
import com.meituan.msc.modules.update.metainfo.MetaFetchRulerManager;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PackageHelper {
    /**
     * Log tag shared by every ReporterLogger call in this class.
     */
    public static final String TAG = "MSCPackageHelper";

    static {
        Paladin.record(1336443190780426973L);
    }

    /**
     * Two chained asynchronous steps, meta-info fetch then package download; the callback may be
     * null, and then outcomes are only logged.
     */
    private static void preDownloadMainPackage(final String appId, final PreloadCallback<Void> callback) {
        // An empty or null appId fails at once without starting any fetch.
        if (TextUtils.isEmpty(appId)) {
            ReporterLogger.warn(TAG, "preDownloadMainPackage appId is empty");
            if (callback != null) {
                callback.onFail("appId is empty", null);
            }
            return;
        }
        ReporterLogger.debug(TAG, "preDownloadMainPackage", appId);
        // Meta info must come first because the download needs the resolved version and the
        // package's params.
        PackageMetaInfo.getInstance().fetchMetaInfo(new CheckUpdateParams(appId, 1), new CheckUpdateCallback<AppPackageInfo>() {

            @Override
            public void onResult(@NonNull AppPackageInfo appPackageInfo) {
                // Downloads the exact version that the fetched meta info reports, passing its
                // extra and package params and the shared pre-load reporter.
                PackageMetaInfo.getInstance().preDownloadPackage(appId, appPackageInfo.metaInfo.getVersion(),
                        appPackageInfo.getExtraParams(), appPackageInfo.getPkgParams(),
                        PackagePreLoadReporter.getReporter(), new LoadCallback<PackageInfoWrapper>() {
                            @Override
                            public void onSuccess(@NonNull PackageInfoWrapper packageInfoWrapper) {
                                ReporterLogger.debug(TAG, "preDownloadMainPackage success", appId);
                                if (callback != null) {
                                    // The callback is typed Void, so success carries null rather
                                    // than the downloaded package info.
                                    callback.onSuccess(null);
                                }
                            }

                            @Override
                            public void onFailure(String message, AppLoadException exception) {
                                ReporterLogger.error(TAG, exception, "preDownloadMainPackage failed", appId, message);
                                if (callback != null) {
                                    // Download failures reach the same onFail that meta-info
                                    // failures use, with the message and exception unchanged.
                                    callback.onFail(message, exception);
                                }
                            }
                        });
            }

            @Override
            public void onError(String message, AppLoadException exception) {
                ReporterLogger.error(TAG, exception, "preDownloadMainPackage failed", appId, message);
                if (callback != null) {
                    // A meta-info failure and a download failure both reach the caller through the
                    // same onFail.
                    callback.onFail(message, exception);
                }
            }
        });
    }

    /**
     * Hands the whole list to PackageMetaInfo; addPkgExtraParams also routes here when no params
     * are held yet.
     */
    public static void setExtraParams(List<ExtraParamsBean> paramsBeanList) {
        PackageMetaInfo.getInstance().setExtraParams(paramsBeanList);
    }

    /**
     * Checks every app id from ProductSelectionAdapter with no support filter; results are only
     * logged and never returned to the caller.
     */
    public static void batchCheckUpdate() {
        final List<String> appList = ProductSelectionAdapter.getAppIds();
        ReporterLogger.debug(TAG, "batchCheckUpdate:", CollectionUtils2.toText(appList));

        final MetaInfoCallback callback = new MetaInfoCallback() {
            @Override
            public void onMetaInfo(@Nullable MSCMetaInfo metaInfo) {
                // A null meta info is logged as a warning but not treated as a failure.
                if (metaInfo == null) {
                    ReporterLogger.warn(TAG, "batchCheckUpdate metaInfo is null");
                }
            }

            @Override
            public void onMetaInfoFail(MSCLoadExeption exeption) {
                ReporterLogger.warn(TAG, exeption);
            }
        };
        // Runs the batch check on the PackageMetaInfo singleton through AutomatorAopHelper instead
        // of calling it directly.
        AutomatorAopHelper.callBatchCheckUpdate(PackageMetaInfo.getInstance(), appList, callback);
    }

    /**
     * Same as batchCheckUpdate, but it uses the given ids and drops those that
     * MSCHornPreloadConfig reports as not supporting update.
     */
    private static void batchCheckUpdateFiltered(List<String> appList) {
        // An empty input is logged and nothing is requested.
        if (CollectionUtils2.isEmpty(appList)) {
            ReporterLogger.warn(TAG, "batchCheckUpdate appList is empty");
            return;
        }

        // Filters a copy so the caller's list is left unchanged; removing through the iterator
        // avoids ConcurrentModificationException. For example, [a, b, c] with b unsupported
        // becomes [a, c].
        List<String> list = new ArrayList<>(appList);
        Iterator<String> iter = list.iterator();
        while (iter.hasNext()) {
            String id = iter.next();
            if (!MSCHornPreloadConfig.isSupportUpdate(id)) {
                ReporterLogger.warn(TAG, "nonsupport update appId: " + id);
                iter.remove();
            }
        }
        ReporterLogger.debug(TAG, "new batchCheckUpdate:", CollectionUtils2.toText(list));

        final MetaInfoCallback callback = new MetaInfoCallback() {
            @Override
            public void onMetaInfo(@Nullable MSCMetaInfo metaInfo) {
                if (metaInfo == null) {
                    ReporterLogger.warn(TAG, "new batchCheckUpdate metaInfo is null");
                }
            }

            @Override
            public void onMetaInfoFail(MSCLoadExeption exeption) {
                ReporterLogger.warn(TAG, exeption);
            }
        };
        // If every id was filtered out, the call still goes ahead with an empty list.
        AutomatorAopHelper.callBatchCheckUpdate(PackageMetaInfo.getInstance(), list, callback);
    }

    /**
     * Merges new params into those already held on PackageMetaInfo; an empty input is logged and
     * ignored.
     */
    public static void addPkgExtraParams(List<ExtraParamsBean> pkgExtraParams) {
        if (CollectionUtils2.isEmpty(pkgExtraParams)) {
            ReporterLogger.warn(TAG, "addPkgExtraParams pkgExtraParams is empty");
            return;
        }
        // Reads the singleton's field directly, so the append below changes the list that
        // PackageMetaInfo itself holds.
        List<ExtraParamsBean> extraParamsBeanList = PackageMetaInfo.getInstance().extraParams;
        if (CollectionUtils2.isEmpty(extraParamsBeanList)) {
            // With nothing held yet, the new list is installed through setExtraParams.
            setExtraParams(pkgExtraParams);
        } else {
            // Appends without removing duplicates: held [a] plus added [a, b] gives [a, a, b].
            extraParamsBeanList.addAll(pkgExtraParams);
        }
    }

    private static void clearExtraParams() {
        // Clears the held params by passing null.
        PackageMetaInfo.getInstance().setExtraParams((List<ExtraParamsBean>) null);
    }

    @Nullable
    private static List<ExtraParamsBean> getExtraParams() {
        return PackageMetaInfo.getInstance().extraParams;
    }

    /**
     * When the remote switch is off, this is a no-op.
     */
    private static void putMetaInfo(String key, String value) {
        if (!MSCHornRollbackConfig.isEnablePkgExtraParam()) {
            return;
        }
        MetaFetchRulerManager.getInstance().removeExtraParam(key, value);
    }

    /**
     * Stores each map entry under the given key. With the switch off, an empty key, or a null or
     * empty map, nothing happens; null entries are skipped. For example, key k with {x=1, y=2}
     * makes two putExtraParam calls.
     */
    private static void putMetaInfoExtras(final String key, Map<String, String> values) {
        if (!MSCHornRollbackConfig.isEnablePkgExtraParam()) {
            return;
        }
        if (TextUtils.isEmpty(key) || values == null || values.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry == null) {
                continue;
            }
            MetaFetchRulerManager.getInstance().putExtraParam(key, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Clears every extra param held for appId, but only while the switch is on.
     */
    private static void removeMetaInfo(String appId) {
        if (!MSCHornRollbackConfig.isEnablePkgExtraParam()) {
            return;
        }
        MetaFetchRulerManager.getInstance().clearExtraParams(appId);
    }

    /**
     * A null callback returns at once because there would be nowhere to deliver the version.
     */
    private static void getCachedAppVersion(final String appId, final PreloadCallback<String> callback) {
        if (callback == null) {
            ReporterLogger.warn(TAG, "getCachedMetaInfoAppVersion callback is null");
            return;
        }
        ReporterLogger.debug(TAG, "getCachedMetaInfoAppVersion", appId);
        // The version of a running runtime is returned synchronously and skips the network fetch.
        EngineContext engineContext = ActiveRuntimeHolder.getRuntime(appId);
        if (engineContext != null) {
            String appVersion = engineContext.appInfo.getVersion();
            // A runtime with an empty version falls through to the meta-info fetch.
            if (!TextUtils.isEmpty(appVersion)) {
                callback.onSuccess(appVersion);
                return;
            }
        }
        // The version comes from freshly fetched meta info and is delivered asynchronously.
        PackageMetaInfo.getInstance().fetchMetaInfo(new CheckUpdateParams(appId, 2), new CheckUpdateCallback<AppPackageInfo>() {
            @Override
            public void onResult(@NonNull AppPackageInfo appPackageInfo) {
                callback.onSuccess(appPackageInfo.metaInfo.getVersion());
            }

            @Override
            public void onError(String appId, AppLoadException exception) {
                // The string from onError is forwarded unchanged as the failure message.
                callback.onFail(appId, exception);
            }
        });
    }
}
