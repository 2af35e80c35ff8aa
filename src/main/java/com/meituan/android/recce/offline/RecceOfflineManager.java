/*
 * Resolves the offline package for a business id. It prefers a usable remote-cache, local or
 * preset copy; otherwise it starts a preset copy and a remote DDLoader request side by side.
 * fetchOfflineResource gathers candidates, orders them through ResourcePriorityComparator (which
 * calls back into compareResources) and delivers the first usable one. loadResource handles remote
 * fetches, blacklist retries and verification. Every outcome funnels through notifySuccess or
 * notifyError, which drop a null callback and otherwise run deliverSuccess or deliverError on the
 * main thread, either directly or via a posted SourceCallbackRunnable or ErrorCallbackRunnable.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.offline.ResourceReadyCallback.RecceOfflineSource;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Diva 类型的离线包管理器，内置并行请求
 *
 */
public final class RecceOfflineManager {

    /**
     * Hook consulted by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "RecceOfflineManagerDiva";
    public static final String BUSINESS_NAME = "wasai";
    public static final RecceOfflineManagerType DEFAULT_TYPE = RecceOfflineManagerType.Diva;

    /**
     * Created at class load on the main looper; every result produced on another thread is posted
     * here, so callbacks always run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fully qualified name of the class that createExtraParams instantiates by reflection. The
     * field initializer runs first and the static block then overwrites it.
     */
    public static String extraParamsClassName = "";

    static {
        Paladin.record(-8898987853964732807L);
        extraParamsClassName = "com.meituan.met.mercury.load.bean.ExtraParamsBean";
    }


    public static RecceOfflineManagerType getType() {
        return DEFAULT_TYPE;
    }

    /**
     * Calls the callback with no null check, so callers must filter out nulls first, as
     * notifySuccess does.
     */
    public static void deliverSuccess(final ResourceReadyCallback callback,
                                       final String localPath,
                                       final String version,
                                       final RecceOfflineSource source) {
        Object[] objArr = {callback, localPath, version, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered for this method, PatchProxy runs it instead and the
        // body below is skipped; the same prologue guards most methods in this class.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else {
            callback.onResourceReady(localPath, version, source);
        }
    }

    public static void deliverError(final ResourceReadyCallback callback, final String message) {
        Object[] objArr = {callback, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else {
            callback.onResourceError(message);
        }
    }


    /**
     * Example: when called from a loader worker thread, Looper.myLooper() is not the main looper,
     * so a SourceCallbackRunnable is posted. The callback then runs on a later main-loop turn,
     * after this method has returned.
     */
    public static void notifySuccess(final ResourceReadyCallback callback,
                              final String localPath,
                              final String version,
                              final RecceOfflineSource source) {
        if (callback == null) {
            return;
        } else if (isMainThread()) {
            deliverSuccess(callback, localPath, version, source);
        } else {
            mainHandler.post(SourceCallbackRunnable.create(callback, localPath, version, source));
        }
    }

    public static void notifyError(final ResourceReadyCallback callback, final String message) {
        if (callback == null) {
            return;
        } else if (isMainThread()) {
            deliverError(callback, message);
        } else {
            mainHandler.post(ErrorCallbackRunnable.create(callback, message));
        }
    }

    /**
     * recce离线资源获取接口。
     *
     * @param businessId 业务id
     */
    public static void fetchOfflineResource(Context context, String businessId, ResourceReadyCallback callback) {

        // Captured before any work, so cache-hit and prepare reports measure the whole request.
        long startTime = System.currentTimeMillis();

        // Sent even for an empty businessId, which is then followed by a fail report.
        RecceOfflineReport.reportRequestStart(context, businessId, "", DEFAULT_TYPE);

        if (TextUtils.isEmpty(businessId)) {
            notifyError(callback, "businessId is null");
            RecceOfflineReport.reportRequestFail(context, businessId, "", DEFAULT_TYPE);
            return;
        }
        // Candidates are added as remote cache, then local files, then preset. Collections.sort is
        // stable, so entries that compare equal keep that order.
        List<RecceOfflineFile> allRecceOfflineFiles = new ArrayList<>();
        List<RecceOfflineFileDiva> remoteOfflineFiles = OfflineCache.getAvailable(businessId);
        if (remoteOfflineFiles != null && remoteOfflineFiles.size() > 0) {
            allRecceOfflineFiles.addAll(remoteOfflineFiles);
        }
        List<RecceOfflineFile2> localRecceOfflineFiles = RecceOfflineFileManager.safeGetLocalOfflineFiles(context, businessId);
        if (localRecceOfflineFiles != null && localRecceOfflineFiles.size() > 0) {
            allRecceOfflineFiles.addAll(localRecceOfflineFiles);
        }

        RecceOfflineFilePreset recceOfflinePresetFile = OfflinePresetManager.getOfflinePreset(context, businessId);

        if (recceOfflinePresetFile != null) {
            allRecceOfflineFiles.add(recceOfflinePresetFile);
        }

        if (allRecceOfflineFiles.size() != 0) {
            // compareResources reverses compareVersions, so the version that compareVersions ranks
            // highest is tried first.
            Collections.sort(allRecceOfflineFiles, ResourcePriorityComparator.getInstance());

            // Takes the first candidate that is not blacklisted, passes checkAvailable and has a
            // non-empty path. The return after it means this branch delivers at most one result.
            for (RecceOfflineFile offlineFile : allRecceOfflineFiles) {
                if (BlackVersionManager.getInstance().isBlacklisted(businessId, offlineFile.getVersion()) || !offlineFile.checkAvailable(context)) {
                    continue;
                }
                String localOfflinePath = offlineFile.getPath(context);
                if (TextUtils.isEmpty(localOfflinePath)) {
                    continue;
                }

                RecceOfflineSource source;
                // Any candidate that is not a RecceOfflineFileDiva, such as the preset, is
                // labelled PRESET_CACHE.
                if (offlineFile instanceof RecceOfflineFileDiva) {
                    source = RecceOfflineSource.NET_CACHE;
                } else {
                    source = RecceOfflineSource.PRESET_CACHE;
                }

                notifySuccess(callback, offlineFile.getPath(context),
                        offlineFile.getVersion(), source);
                // Reports are skipped for a null callback, because notifySuccess has already
                // dropped the result.
                if (callback != null) {
                    //预置包缓存成功
                    if (source == RecceOfflineSource.PRESET_CACHE) {
                        RecceOfflineReport.reportPresetCacheSuccess(context, businessId, offlineFile.getVersion(), startTime, DEFAULT_TYPE);
                    } else {
                        //本地&远端离线包缓存成功
                        RecceOfflineReport.reportCacheSuccess(context, businessId, offlineFile.getVersion(), startTime, DEFAULT_TYPE);
                    }
                }
                return;
            }
        }

        //本地&远端都没有可用的缓存&打包预置包
        final InternalResourceReadyCallback internalCallback = new InternalResourceReadyCallback(context, businessId, callback, startTime, DEFAULT_TYPE);
        internalCallback.reportEnabled = true;
        internalCallback.report();
        // Kept separate from startTime, so prepare reports can give both the total time and the
        // time spent preparing.
        final long prepareStartTime = System.currentTimeMillis();
        OfflinePresetManager.copyLatestPreset(context, businessId, new ResourceReadyCallback() {
            @Override
            public void onResourceReady(String localPath, String version, RecceOfflineSource source) {
                internalCallback.onResourceReady(localPath, version, source);
                RecceOfflineReport.reportPreparePresetSuccess(context, businessId, version, startTime, prepareStartTime, getType());
            }

            @Override
            public void onResourceError(String message) {
                internalCallback.onResourceError(message);
                RecceOfflineReport.reportPreparePresetFail(context, businessId, getType());
            }
        });

        // LOCAL_FIRST with skipLocalCache false allows the local shortcut in loadResource and lets
        // a blacklisted result trigger a NET_FIRST retry.
        loadResource(context, businessId, DDLoadStrategy.LOCAL_FIRST, false, new ResourceReadyCallback() {
            @Override
            public void onResourceReady(String localPath, String version, RecceOfflineSource source) {
                internalCallback.onResourceReady(localPath, version, source);
                RecceOfflineReport.reportPrepareRemoteSuccess(context, businessId, version, startTime, prepareStartTime, getType());
            }

            @Override
            public void onResourceError(String message) {
                internalCallback.onResourceError(message);
                RecceOfflineReport.reportPrepareRemoteFail(context, businessId, getType());
            }
        });
    }

    /**
     * Passes the arguments to compareVersions in swapped order, which gives a descending sort.
     * Example: if compareVersions(newer, older) is positive, then compareResources(older, newer)
     * is positive and the newer file sorts ahead.
     */
    public static int compareResources(RecceOfflineFile resourceOne, RecceOfflineFile resourceTwo) {
        Object[] objArr = {resourceOne, resourceTwo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "")).intValue();
        }
        return RecceOfflineFileUtil.compareVersions(resourceTwo.getVersion(), resourceOne.getVersion());
    }

    /**
     * 刷新业务离线包缓存
     */
    public static void refreshCache(Context context, String businessId) {
        Object[] objArr = {context, businessId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else {
            // Forces a network-first fetch and skips the local shortcut; the outcome is only
            // written to the debug log.
            loadResource(context, businessId, DDLoadStrategy.NET_FIRST, true, new ResourceReadyCallback() {

                public void onResourceReady(String path, String version, RecceOfflineSource source) {
                    Object[] objArr2 = {path, version, source};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
                        return;
                    }
                    Log.d(RecceOfflineManager.TAG, "refreshRecceOfflineCache: 拉取离线包成功");
                }

                public void onResourceError(String message) {
                    Object[] objArr2 = {message};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
                        return;
                    }
                    Log.d(RecceOfflineManager.TAG, "" + message);
                }
            });
        }
    }

    /**
     * 功能和 loadResource 相同
     */
    public static void refreshResource(Context context, String businessId, DDLoadStrategy loadStrategy, boolean skipLocalCache, ResourceReadyCallback callback) {
        // Public entry to loadResource. loadResource also calls it for its NET_FIRST retry, so
        // both share one path.
        loadResource(context, businessId, loadStrategy, skipLocalCache, callback);
    }

    /**
     * Fetches through the wasai DDLoader with the given strategy and reports one outcome to
     * callback. The outcome is either a local fallback hit, an error for an invalid, failed or
     * blacklisted NET_FIRST result, or whatever RemoteOfflineLoadCallback reports after
     * verification.
     */
    private static void loadResource(final Context context, final String businessId, DDLoadStrategy loadStrategy, final boolean skipLocalCache, final ResourceReadyCallback callback) {

        Object[] objArr = {context, businessId, loadStrategy, skipLocalCache ? (byte) 1 : (byte) 0, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        com.meituan.met.mercury.load.core.DDLoader loader = com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(BUSINESS_NAME);
        if (!skipLocalCache) {
            List<DDResource> resourceList = loader.getLocalResources(context, businessId);
            if (resourceList == null || resourceList.size() == 0) {
                // Only the first entry of the jinrong_wasai local list is examined. When the
                // blacklist check returns true for its version, that entry is delivered as
                // LATEST_NET and no remote request is made.
                List<DDResource> resourceList1 = com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader("jinrong_wasai").getLocalResources(context, businessId);
                if (resourceList1 != null && resourceList1.size() > 0 && BlackVersionManager.getInstance().isBlacklisted(businessId, resourceList1.get(0).getVersion())) {
                    notifySuccess(callback, resourceList1.get(0).getLocalPath(), resourceList1.get(0).getVersion(),
                            RecceOfflineSource.LATEST_NET);
                    return;
                }
            }
        }

        Log.d(TAG, "getRemoteRecceOffline start");
        // Parameters are rebuilt for each request, so region and plugin versions reflect their
        // values at call time.
        loader.loadResource(businessId, loadStrategy, buildLoadParams(), new com.meituan.met.mercury.load.core.LoadCallback() {

            public void onSuccess(@Nullable DDResource resource) {
                // A result without a version or local path cannot be used, so it is reported the
                // same way as a load failure.
                if (resource == null || TextUtils.isEmpty(resource.getVersion()) || TextUtils.isEmpty(resource.getLocalPath())) {
                    Log.d(RecceOfflineManager.TAG, "getRemoteRecceOffline: 拉取离线包成功，但是 ddResource 不合法");
                    notifyError(callback, "remote_fail");
                    return;
                }

                // Example: a LOCAL_FIRST load returns a blacklisted version, so refreshResource
                // retries with NET_FIRST. If that result is blacklisted too, the NET_FIRST branch
                // reports remote_fail, which caps the retries at one.
                if (BlackVersionManager.getInstance().isBlacklisted(businessId, resource.getVersion())) {
                    if (loadStrategy == DDLoadStrategy.NET_FIRST) {
                        notifyError(callback, "remote_fail");
                    } else {
                        refreshResource(context, businessId, DDLoadStrategy.NET_FIRST, skipLocalCache, callback);
                    }
                    return;
                }

                // Wraps the download with its md5 so verify can check the file.
                // RemoteOfflineLoadCallback receives the verification outcome together with the
                // original callback.
                RecceOfflineFileDiva offlineFile = new RecceOfflineFileDiva(businessId, resource.getVersion(),
                        resource.getLocalPath(), resource.getMd5());

                offlineFile.verify(context, false, new RemoteOfflineLoadCallback(businessId, offlineFile, resource, callback));
            }


            public void onFail(Exception ddLoadException) {
                Log.d(TAG, ddLoadException.getMessage(), ddLoadException);
                notifyError(callback, "remote_fail");
            }

            /**
             * 远端离线包校验结果回调
             */
            private void onChecked(String businessId, RecceOfflineFileDiva offlineFile, DDResource resource, ResourceReadyCallback callback, boolean available, RecceOfflineFile preOfflineFile) {
                Object[] objArr = {businessId, offlineFile, resource, callback, available ? (byte) 1 : (byte) 0, preOfflineFile};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, null, changeQuickRedirect3, true, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, null, changeQuickRedirect3, true, "");
                } else if (available) {

                    //缓存离线包
                    OfflineCache.register(businessId, offlineFile);
                    Log.d(RecceOfflineManager.TAG, "" + businessId + " version is " + resource.getVersion());
                    notifySuccess(callback, resource.getLocalPath(), resource.getVersion(),
                            RecceOfflineSource.LATEST_NET);
                } else {
                    notifyError(callback, "recce_ddd_load_resource_file_unavailable");
                }
            }

        });
    }


    /**
     * 删除预置包
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private static void deletePresetFiles(Context context, String businessId) {
        Object[] objArr = {context, businessId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        List<RecceOfflineFilePreset> localPresets = RecceOfflineFilePreset.getPresets(context, businessId);
        if (localPresets == null || localPresets.size() == 0) {
            Log.d(TAG, "deletePresetPath: 本地不存在预置包");
            return;
        }
        for (RecceOfflineFilePreset filePreset : localPresets) {
            filePreset.deleteFiles(context);
        }
    }

    /**
     * Looper.myLooper() returns null on a thread without a looper, which also counts as off the
     * main thread and leads to posting.
     */
    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Deprecated
    public static void prefetchResourceLegacy(Context context, String businessId, String unused) {
        Object[] objArr = {context, businessId, unused};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else {
            prefetchResource(context, businessId);
        }
    }

    /**
     * 预拉取业务离线包
     */
    public static void prefetchResource(Context context, String businessId) {
        Object[] objArr = {context, businessId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Log.d(TAG, "prefetchResource: businessId is " + businessId);
        // An empty id returns without loading or reporting.
        if (TextUtils.isEmpty(businessId)) {
            return;
        }
        // Both steps run without a callback; for loadResource, the null checks in notifySuccess
        // and notifyError drop the outcome.
        OfflinePresetManager.copyPresetByName(context, businessId, "", null);
        loadResource(context, businessId, DDLoadStrategy.NET_FIRST, true, null);
    }

    /**
     * Fresh parameters are built for each request; adding the extras is best effort.
     */
    private static DDLoadParams buildLoadParams() {
        DDLoadParams params = new DDLoadParams(1);
        params.setBusinessSdkVersion("");
        injectExtraParams(params);
        return params;
    }

    private static void injectExtraParams(DDLoadParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        try {
            // The public extraParams field is set by reflection. If the field is missing, or any
            // other error occurs, the error is only logged and the request proceeds without
            // extras.
            Field extraParamsField = DDLoadParams.class.getField("extraParams");
            HashMap<String, Object> map = new HashMap<>();
            // Fixed version values are sent with every request. recceRegion is added only when a
            // current name is set, and plugin versions found under the recce_plugin_ prefix are
            // merged last, so they overwrite any matching keys.
            map.put("prop_major_version", 1);
            map.put("prop_minor_version", 10);
            if (!TextUtils.isEmpty(RecceManager.getCurrentName())) {
                map.put("recceRegion", RecceManager.getCurrentName());
            }
            Map<String, Object> bundles = RecceOfflineFileUtil.getPluginVersions("recce_plugin_");
            if (bundles != null && bundles.size() > 0) {
                map.putAll(bundles);
            }
            List<Object> extraParams = createExtraParams(map);
            // A null list from createExtraParams is stored as it is.
            extraParamsField.set(params, extraParams);
        } catch (Throwable t) {
            Log.d(TAG, t.getMessage(), t);
        }
    }

    /**
     * Builds one extraParamsClassName instance per map entry through its (String, Object)
     * constructor, in HashMap iteration order. For example, a map holding only the two version
     * keys yields a two-element list. An empty map, or any reflection failure, returns null rather
     * than a partial list.
     */
    private static List<Object> createExtraParams(HashMap<String, Object> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "");
        } else if (map == null || map.size() == 0) {
            return null;
        } else {
            try {
                List<Object> list = new ArrayList();
                Constructor<?> constructor = Class.forName(extraParamsClassName).getConstructor(new Class[]{String.class, Object.class});
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    list.add(constructor.newInstance(entry.getKey(), entry.getValue()));
                }
                return list;
            } catch (Exception e) {
                Log.d(TAG, e.getMessage(), e);
                return null;
            }
        }
    }

}
