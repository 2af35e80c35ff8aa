/*
 * Starts a download of an app's main package. On success it turns the returned metadata into a
 * package wrapper, which is then stored, cached and reported. Before contacting the loader it
 * checks two gates, a launching page and storage management, and records why it gave up in
 * PackageMetaInfo's static fields. Results arrive through an anonymous PreloadCallback, which
 * passes them to the caller's PreDownloadCallback and then to the package store, code cache,
 * reporter and event tracker.
 */
package com.meituan.msc.modules.update;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.callback.PreloadCallback;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.android.mercury.msc.adaptor.core.MSCPackageLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.modules.container.ContainerFlag;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.codecache.CodeCacheConfig;
import com.meituan.msc.modules.service.codecache.CodeCacheManager;
import com.meituan.msc.modules.storage.CacheStorageUtils;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.metainfo.MetaFetchRulerManager;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.msc.modules.update.pkg.PackageEventTracker;
import com.meituan.msc.modules.update.pkg.PackageStore;
import com.meituan.msc.modules.update.pkg.PreDownloadScenes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PackagePreDownloadManager {
    public static final String TAG = "PackagePreDownloadManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Caller-facing result of a pre-download: onFail receives the loader's failure type and
     * exception unchanged, and onSuccess receives the first app's info plus a wrapper with the
     * downloaded resource attached.
     */
    public interface PreDownloadCallback {
        void onFail(int type, @Nullable MSCLoadExeption exception);

        void onSuccess(AppPackageInfo appPackageInfo, PackageInfoWrapper packageInfoWrapper);
    }

    static {
        Paladin.record(-8611461203610812846L);
    }

    /**
     * scene is passed through to the loader and also sets the preload-scene flag through
     * PreDownloadScenes. When checkStorage is true and CacheStorageUtils.removeCacheKey(appId)
     * returns false, the download is abandoned.
     */
    public static void preDownloadMainPackage(final String appId, boolean checkStorage, final String scene, final PreDownloadCallback preDownloadCallback) {
        Object[] args = {appId, Byte.valueOf(checkStorage ? (byte) 1 : (byte) 0), scene, preDownloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered PatchProxy redirect takes over the whole call, and none of the gates below
        // run.
        if (PatchProxy.isSupport(args, null, redirect, true, "8d35ec81277bc53a0ee74252cbe7ec60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8d35ec81277bc53a0ee74252cbe7ec60");
        } else if (ContainerFlag.instance.getReady()) {
            // A page is launching, so the pre-download is skipped.
            PackageMetaInfo.cancelled = true;
            // The reason is kept in a static field, so it can still be read after this method
            // returns, until the next cancellation overwrites it.
            PackageMetaInfo.cancelReason = "pre download cancel,has page launching";
            ReporterLogger.d(TAG, PackageMetaInfo.cancelReason);
        } else if (checkStorage && !CacheStorageUtils.removeCacheKey(appId)) {
            PackageMetaInfo.cancelReason = "MSC prefetch is disabled by storage management";
            ReporterLogger.e(TAG, PackageMetaInfo.cancelReason, appId);
        } else {
            ReporterLogger.d(TAG, "[MSC][PreDownload]start:", appId);
            // Both handlers capture appId and preDownloadCallback from the enclosing call, which
            // is why those parameters are final.
            PreloadCallback callback = new PreloadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoadSuccess(@Nullable MSCMetaInfo metaInfo, @Nullable DDResource resource) {
                    if (PatchProxy.isSupport(new Object[]{metaInfo, resource}, this, changeQuickRedirect, false, "9b4cea4e20d1513ac4bc5c55d6b45a32", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{metaInfo, resource}, this, changeQuickRedirect, false, "9b4cea4e20d1513ac4bc5c55d6b45a32");
                    } else if (resource == null) {
                        // A missing resource is only logged: the caller gets neither onSuccess nor
                        // onFail, and nothing is stored or reported.
                        ReporterLogger.f(PackagePreDownloadManager.TAG, "predownloadMainPackageByAppId resource is null", appId);
                    } else if (metaInfo == null || metaInfo.getMscApps() == null || metaInfo.getMscApps().isEmpty()) {
                        // Absent or empty app metadata is handled the same way. The resource is
                        // checked first, so when both are missing only the resource message is
                        // logged.
                        ReporterLogger.f(PackagePreDownloadManager.TAG, "predownloadMainPackageByAppId metaInfo is null", appId);
                    } else {
                        ReporterLogger.d(PackagePreDownloadManager.TAG, "[MSC][PreDownload]end:", appId, metaInfo, resource);
                        // Only the first app in the list is used, and any others in the metadata
                        // are ignored.
                        MSCAppMetaInfo appMetaInfo = metaInfo.getMscApps().get(0);
                        // Two AppPackageInfo objects are built from the same metadata: one is
                        // converted into the wrapper and a second is passed to the caller.
                        PackageInfoWrapper packageInfoWrapper = new AppPackageInfo(appMetaInfo).toPackageInfoWrapper();
                        // The resource is attached before anything else sees the wrapper, so
                        // PackageInfoUtils.getMd5 and PackageStore.save get the downloaded
                        // resource with it.
                        packageInfoWrapper.ddResource = resource;
                        if (preDownloadCallback != null) {
                            // The caller is notified before caching, storing and reporting, so at
                            // that moment PackageStore may not yet hold this wrapper.
                            preDownloadCallback.onSuccess(new AppPackageInfo(appMetaInfo), packageInfoWrapper);
                        }
                        // Code cache is saved under the app's version unless the code cache config
                        // disables it for this appId.
                        if (!CodeCacheConfig.INSTANCE.config.isDisabled(appId)) {
                            CodeCacheManager.getInstance().saveCache(appId, appMetaInfo.getVersion(), packageInfoWrapper);
                        }
                        PackageStore.save(appId, packageInfoWrapper);
                        // reportStart on the per-app reporter comes before reportLoad, which gets
                        // a null exception on this success path.
                        PackagePreLoadReporter.getReporter(appId).reportStart();
                        PackagePreLoadReporter.reportLoad(appId, appMetaInfo.getVersion(), packageInfoWrapper, null);
                        PackageEventTracker.getInstance().trackEvent("preDownload", packageInfoWrapper);
                    }
                }

                @Override
                public final void onLoadFail(int type, @Nullable MSCLoadExeption exception) {
                    // Every failure is logged and forwarded to a non-null caller callback before
                    // any type-specific reporting.
                    ReporterLogger.f(PackagePreDownloadManager.TAG, "predownloadMainPackageByAppId fail", appId, exception);
                    if (preDownloadCallback != null) {
                        preDownloadCallback.onFail(type, exception);
                    }
                    // Type 1 goes to the per-app reporter's reportError, and type 2 goes to
                    // reportLoad with a null version and wrapper. Any other type is only logged
                    // and forwarded.
                    if (type == 1) {
                        PackagePreLoadReporter.getReporter(appId).reportError(exception);
                    } else if (type == 2) {
                        PackagePreLoadReporter.reportLoad(appId, null, null, exception);
                    }
                }
            };
            // Extra params default to the shared PackageMetaInfo list. When the rollback config
            // enables them, extra params are switched on in the loader and MetaFetchRulerManager
            // merges the list for this app.
            List<ExtraParamsBean> list = PackageMetaInfo.getInstance().extraParams;
            if (MSCHornRollbackConfig.isEnablePkgExtraParam()) {
                MSCPackageLoader.setExtraParamsEnabled(true);
                list = MetaFetchRulerManager.getInstance().mergeExtraParams(appId, list);
            }
            // Both loader calls pass the same scene, preload-scene flag, params and callback; the
            // optimizer path adds one extra true argument.
            if (MSCHornRollbackConfig.isEnablePrefetchOptimizer()) {
                MSCPackageLoader.predownloadMainPackageByAppId(appId, scene, PreDownloadScenes.isPreloadScene(scene), list, true, callback);
            } else {
                MSCPackageLoader.predownloadMainPackageByAppId(appId, scene, PreDownloadScenes.isPreloadScene(scene), list, callback);
            }
        }
    }
}
