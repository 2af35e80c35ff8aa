package com.meituan.msc.modules.update.metainfo;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfoRequest;
import com.meituan.android.mercury.msc.adaptor.core.CheckUpdateAdaptor;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.ContainerLaunchParams;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.PackagePreLoadReporter;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.pkg.LoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The apps' package meta info (version and packages of each app), fetched from the meta info
 * service through CheckUpdateAdaptor and kept by app id.
 */
public class PackageMetaInfo {
    private static final String TAG = "PackageMetaInfo";
    private static volatile PackageMetaInfo instance;

    /** Set when a pre-download was cancelled, with the reason. */
    public static volatile boolean cancelled;
    public static volatile String cancelReason;

    /** Extra params sent with package fetches; null for none. */
    public volatile List<ExtraParamsBean> extraParams;

    private final Map<String, AppPackageInfo> cache = new ConcurrentHashMap<>();

    /** Told of apps (and their published versions) taken offline. */
    public interface OfflineListener {
        void onAppOffline(List<MSCAppIdPublishId> appIdPublishIds);
    }

    public static PackageMetaInfo getInstance() {
        if (instance == null) {
            synchronized (PackageMetaInfo.class) {
                if (instance == null) {
                    instance = new PackageMetaInfo();
                }
            }
        }
        return instance;
    }

    public void setExtraParams(List<ExtraParamsBean> extraParams) {
        this.extraParams = extraParams;
    }

    /** The app's meta info: the one fetched before when there is one, else from the service. */
    public void fetchMetaInfo(CheckUpdateParams params, MetaInfoCallback<AppPackageInfo> callback) {
        getMetaInfoFromNetworkOrCache(params, callback);
    }

    /** Same as fetchMetaInfo: the kept meta info first, the service only without it. */
    public void getMetaInfoFromNetworkOrCache(CheckUpdateParams params, MetaInfoCallback<AppPackageInfo> callback) {
        AppPackageInfo cached = cache.get(params.appId);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        request(params, false, callback);
    }

    /** Asks the service for the app's latest meta info, whatever is kept. */
    public void checkUpdate(CheckUpdateParams params, MetaInfoCallback<AppPackageInfo> callback) {
        request(params, true, callback);
    }

    /** The kept meta info of those of appIds that have one. */
    public List<MSCAppMetaInfo> getCachedMetaInfo(List<String> appIds) {
        if (appIds == null) {
            return Collections.emptyList();
        }
        List<MSCAppMetaInfo> result = new ArrayList<>();
        for (String appId : appIds) {
            AppPackageInfo info = appId == null ? null : cache.get(appId);
            if (info != null) {
                result.add(info.metaInfo);
            }
        }
        return result;
    }

    /** Forgets all the kept meta info, so the next fetch of each app asks the service. */
    public void clearCache() {
        for (String appId : cache.keySet()) {
            CheckUpdateAdaptor.getInstance().clearCachedMetaInfo(appId);
        }
        cache.clear();
    }

    /**
     * Starts fetching the app's meta info ahead of its launch, so that the launch finds it kept.
     */
    public void prepare(String appId, ContainerLaunchParams launchParams) {
        fetchMetaInfo(new CheckUpdateParams(appId, 2), new MetaInfoCallback<AppPackageInfo>() {
            @Override
            public void onResult(AppPackageInfo result) {
                ReporterLogger.d(TAG, "prepare done", result.metaInfo.getAppId(), result.metaInfo.getVersion());
            }

            @Override
            public void onError(String appId, AppLoadException e) {
                ReporterLogger.d(TAG, "prepare failed", appId, e.getMessage());
            }
        });
    }

    /**
     * Downloads the main package of the app's given version ahead of its launch, with the extra
     * params and (when package params are enabled) the app's own params merged over them.
     */
    public void preDownloadPackage(final String appId, final String version, List<ExtraParamsBean> extraParams,
                                   Map<String, String> pkgParams, final PackagePreLoadReporter reporter,
                                   final LoadCallback<PackageInfoWrapper> callback) {
        AppPackageInfo info = cache.get(appId);
        final PackageInfoWrapper packageInfo = info != null && info.metaInfo != null
                && version != null && version.equals(info.metaInfo.getVersion()) ? info.toPackageInfoWrapper() : null;
        if (packageInfo == null) {
            callback.onFailure(appId, new AppLoadException(CheckUpdateAdaptor.ERROR_CODE,
                    "no meta info of " + appId + " version " + version, null));
            return;
        }
        DDLoadParams params = new DDLoadParams(0);
        params.extraParams = extraParams;
        if (pkgParams != null && !pkgParams.isEmpty() && MSCHornRollbackConfig.isEnablePkgExtraParam()) {
            params.extraParams = MetaFetchRulerManager.getInstance().mergeExtraParams(appId, extraParams);
        }
        if (reporter != null) {
            reporter.reportStart();
        }
        DDLoaderFactory.getLoader("msc").loadSpecifiedResource(packageInfo.packageName, version, params,
                new com.meituan.met.mercury.load.core.LoadCallback() {
                    @Override
                    public void onSuccess(DDResource resource) {
                        if (resource == null) {
                            onFail(new Exception("package resource is null"));
                            return;
                        }
                        packageInfo.ddResource = resource;
                        packageInfo.downloaded = true;
                        PackagePreLoadReporter.reportLoad(appId, version, packageInfo, null);
                        callback.onSuccess(packageInfo);
                    }

                    @Override
                    public void onFail(Exception e) {
                        MSCLoadExeption exception = new MSCLoadExeption(CheckUpdateAdaptor.ERROR_CODE, e.getMessage(), null);
                        if (reporter != null) {
                            reporter.reportError(exception);
                        }
                        callback.onFailure(appId, new AppLoadException(CheckUpdateAdaptor.ERROR_CODE, e.getMessage(), e));
                    }
                });
    }

    private void request(final CheckUpdateParams params, boolean forceUpdate,
                         final MetaInfoCallback<AppPackageInfo> callback) {
        List<String> appIds = Collections.singletonList(params.appId);
        CheckUpdateAdaptor.getInstance().fetchMetaInfo(new MSCMetaInfoRequest(appIds, forceUpdate, params.checkUpdateUrl,
                params.type, new com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback() {
            @Override
            public void onMetaInfo(MSCMetaInfo metaInfo) {
                MSCAppMetaInfo app = null;
                if (metaInfo != null && metaInfo.getMscApps() != null) {
                    for (MSCAppMetaInfo candidate : metaInfo.getMscApps()) {
                        if (candidate != null && params.appId.equals(candidate.getAppId())) {
                            app = candidate;
                            break;
                        }
                    }
                }
                if (app == null) {
                    callback.onError(params.appId, new AppLoadException(CheckUpdateAdaptor.ERROR_CODE,
                            "no meta info of " + params.appId, null));
                    return;
                }
                AppPackageInfo info = new AppPackageInfo(app);
                info.checkUpdateUrl = params.checkUpdateUrl;
                cache.put(params.appId, info);
                callback.onResult(info);
            }

            @Override
            public void onMetaInfoFail(MSCLoadExeption e) {
                callback.onError(params.appId, new AppLoadException(e.getErrCode(), e.getMessage(), e));
            }
        }));
    }
}
