package com.meituan.msc.modules.update.pkg;

import android.support.annotation.NonNull;
import com.meituan.msc.modules.update.PackageUpdateCallback;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.callback.ResourceCallback;
import com.meituan.android.mercury.msc.adaptor.core.BundleLoader;
import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.util.perf.PerfEventRecorder2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the packages of mini-programs (the base package "mscsdk_base" and business packages) and
 * keeps the events of each load. Concurrent requests for the base package share one fetch: their
 * callbacks wait in fetchCallbacks and all get the one result.
 */
public final class PackageEventTracker implements PackageLoader<PackageInfoWrapper> {
    public static final String TAG = "PackageEventTracker";
    public static final String BASE_PACKAGE_NAME = "mscsdk_base";

    /**
     * 0: no base package fetch running; 1: a fetch is running and later callers wait for it.
     */
    public static final AtomicInteger basePkgVersionCheckState = new AtomicInteger(0);
    public static final CopyOnWriteArrayList<ResourceCallback> fetchCallbacks = new CopyOnWriteArrayList<>();

    private static volatile PackageEventTracker instance;

    /**
     * Base packages loaded in this process, by msc version ("" for the latest).
     */
    private final Map<String, DDResource> versionCache = new ConcurrentHashMap<>();
    /**
     * Last event of each package, by app id and package name.
     */
    private final Map<String, String> events = new ConcurrentHashMap<>();

    public static PackageEventTracker getInstance() {
        if (instance == null) {
            synchronized (PackageEventTracker.class) {
                if (instance == null) {
                    instance = new PackageEventTracker();
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, PackageInfoWrapper packageInfo) {
        if (packageInfo == null) {
            return;
        }
        events.put(packageInfo.appId + "/" + packageInfo.packageName, event);
        ReporterLogger.d(TAG, event, packageInfo.appId, packageInfo.packageName, packageInfo.getVersion());
    }

    @Nullable
    public String getLastEvent(String appId, String packageName) {
        return events.get(appId + "/" + packageName);
    }

    /**
     * Forgets the base packages loaded so far, so the next load asks the loader again.
     */
    public void cleanVersionCache() {
        versionCache.clear();
    }

    /**
     * The callback of one base package fetch: it hands the result to every waiting callback and
     * lets the next request start a new fetch.
     */
    public ResourceCallback getFetchCallback(final String basePkgVersion) {
        return new ResourceCallback() {
            @Override
            public void onResource(@Nullable DDResource resource) {
                if (resource != null) {
                    versionCache.put(basePkgVersion == null ? "" : basePkgVersion, resource);
                }
                basePkgVersionCheckState.set(0);
                for (ResourceCallback callback : fetchCallbacks) {
                    fetchCallbacks.remove(callback);
                    callback.onResource(resource);
                }
            }

            @Override
            public void onError(MSCLoadExeption eMsg) {
                basePkgVersionCheckState.set(0);
                for (ResourceCallback callback : fetchCallbacks) {
                    fetchCallbacks.remove(callback);
                    callback.onError(eMsg);
                }
            }
        };
    }

    /**
     * Loads the base package for mscVersion; basePkgVersion names an exact version (null or empty
     * for the latest one).
     */
    public void loadBasePackage(PerfEventRecorder2 recorder, String appId, final String mscVersion, String basePkgVersion,
                                final LoadCallback<DDResource> callback) {
        final String key = basePkgVersion == null ? "" : basePkgVersion;
        DDResource cached = versionCache.get(key);
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }
        if (recorder != null) {
            recorder.startEvent("loadBasePackage");
        }
        fetchCallbacks.add(new ResourceCallback() {
            @Override
            public void onResource(@Nullable DDResource resource) {
                if (recorder != null) {
                    recorder.endEvent("loadBasePackage");
                }
                if (resource != null && versionCache.get(key) != resource) {
                    loadBasePackage(recorder, appId, mscVersion, basePkgVersion, callback);
                    return;
                }
                if (resource == null) {
                    callback.onFailure(appId, new AppLoadException(CODE_LOAD_FAILED, "base package is null"));
                } else {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onError(MSCLoadExeption eMsg) {
                if (recorder != null) {
                    recorder.endEvent("loadBasePackage");
                }
                callback.onFailure(appId, new AppLoadException(eMsg == null ? CODE_LOAD_FAILED : eMsg.getErrCode(),
                        eMsg == null ? "base package load failed" : eMsg.getMessage()));
            }
        });
        if (basePkgVersionCheckState.compareAndSet(0, 1)) {
            doFetchBasePackage(basePkgVersion, mscVersion);
        }
    }

    private void doFetchBasePackage(String basePkgVersion, String mscVersion) {
        ResourceCallback resourceCallback = getFetchCallback(basePkgVersion);
        if (TextUtils.isEmpty(basePkgVersion)) {
            BundleLoader.loadCacheFirst(BASE_PACKAGE_NAME, mscVersion, true, resourceCallback);
        } else {
            BundleLoader.fetchBundleOfVersion(BASE_PACKAGE_NAME, basePkgVersion, false, mscVersion, true, resourceCallback);
        }
    }

    public static final int CODE_LOAD_FAILED = 6000;

    @Override
    public void loadPackage(PerfEventRecorder2 recorder, final PackageInfoWrapper packageInfoWrapper, boolean preCheckVersion,
                            String src, String extraInfo, final LoadCallback<PackageInfoWrapper> callback) {
        if (packageInfoWrapper.ddResource != null && (!preCheckVersion || packageInfoWrapper.preCheckFileExist())) {
            callback.onSuccess(packageInfoWrapper);
            return;
        }
        trackEvent("load:" + src, packageInfoWrapper);
        DDLoadParams params = new DDLoadParams(0);
        params.srcUrgency = DDLoadParams.SrcUrgency.Immediately;
        DDLoaderFactory.getLoader("msc").loadSpecifiedResource(packageInfoWrapper.packageName, packageInfoWrapper.version, params,
                new com.meituan.met.mercury.load.core.LoadCallback() {
                    @Override
                    public void onSuccess(@Nullable DDResource resource) {
                        if (resource == null) {
                            onFail(new Exception("package resource is null"));
                            return;
                        }
                        packageInfoWrapper.ddResource = resource;
                        packageInfoWrapper.downloaded = true;
                        trackEvent("loaded", packageInfoWrapper);
                        callback.onSuccess(packageInfoWrapper);
                    }

                    @Override
                    public void onFail(Exception e) {
                        trackEvent("failed", packageInfoWrapper);
                        callback.onFailure(packageInfoWrapper.appId, new AppLoadException(CODE_LOAD_FAILED, e.getMessage(), e));
                    }
                });
    }

    /** Loads the package (checking the local file first) for a runtime's caller that takes update events. */
    public void loadPackage(PackageInfoWrapper packageInfoWrapper, String src, final PackageUpdateCallback callback) {
        loadPackage(null, packageInfoWrapper, true, src, "", new LoadCallback<PackageInfoWrapper>() {
            @Override
            public void onSuccess(@NonNull PackageInfoWrapper pkgInfoWrapper) {
                callback.onSuccess(pkgInfoWrapper);
            }

            @Override
            public void onFailure(String appId, AppLoadException exception) {
                callback.onError(appId, exception);
            }
        });
    }

    @Override
    public void loadResource(PerfEventRecorder2 recorder, String appId, String appVersion, String pkgCachePath,
                             final LoadCallback<DDResource> callback) {
        DDLoaderFactory.getLoader("msc").loadSpecifiedResource(appId, appVersion, new DDLoadParams(0),
                new com.meituan.met.mercury.load.core.LoadCallback() {
                    @Override
                    public void onSuccess(@Nullable DDResource resource) {
                        if (resource == null) {
                            onFail(new Exception("resource is null"));
                        } else {
                            callback.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.onFailure(appId, new AppLoadException(CODE_LOAD_FAILED, e.getMessage(), e));
                    }
                });
    }

    /**
     * A package can be read ahead when its file is on the device.
     */
    @Override
    public boolean isPreloadable(String appId, PackageInfoWrapper appDetailInfo) {
        return appDetailInfo != null && appDetailInfo.preCheckFileExist();
    }

    /**
     * A package is worth downloading ahead when it is not on the device yet.
     */
    @Override
    public boolean isPreDownloadable(String appId, PackageInfoWrapper appDetailInfo) {
        return appDetailInfo != null && !appDetailInfo.preCheckFileExist();
    }

    @Override
    public void clear() {
        versionCache.clear();
        events.clear();
    }
}
