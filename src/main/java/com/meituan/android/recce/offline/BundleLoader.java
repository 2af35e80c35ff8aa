/*
 * Resolves a local file path for an offline bundle, identified by a name string and a
 * RecceOfflineBundleInfo, and delivers it through a ResourceReadyCallback. getRecceResourcePath
 * reports the request, checks the callback and version list, and looks through files from
 * RecceOfflineFileUtil. On a miss it runs a Runnable from RecceOfflineBundleTask, moving it off
 * the main thread when needed. resolveResourcePathInWorkerThread searches a wider set of
 * candidates and, if that also finds nothing, starts preset and remote fetches through the DD
 * loader, all feeding one InternalResourceReadyCallback. notifySuccess and notifyFailure move
 * callbacks to the main thread through MAIN_HANDLER, while deliverSuccess and deliverFailure call
 * on the current thread.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BundleLoader {
    public static final String TAG = "RecceOfflineFileSV";
    /**
     * Key given to DDLoaderFactory.getLoader by both fetchPresetFromDDD and fetchSpecifiedFromNet,
     * so both fetch paths use the same loader key.
     */
    public static final String BUSINESS = "wasai";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper in the static block. notifySuccess and notifyFailure post through
     * it when they are called from any other thread, so callers receive results on the main
     * thread.
     */
    public static final Handler MAIN_HANDLER;
    /**
     * Every report call in this class passes this Horn type, and resolveResourcePathInWorkerThread
     * also builds its InternalResourceReadyCallback with Horn.
     */
    public static final RecceOfflineManagerType DEFAULT_TYPE;

    static {
        Paladin.record(-201550220696200386L);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        DEFAULT_TYPE = RecceOfflineManagerType.Horn;
    }

    public static RecceOfflineManagerType getDefaultType() {
        return DEFAULT_TYPE;
    }

    /**
     * Reports a request start, then ends in one of four ways. A null callback only gets a failure
     * report. A null bundle info or an empty version list gets an error callback plus a failure
     * report with "" as the version. A local hit gets notifySuccess with a *_CACHE source.
     * Anything else goes to getRecceResourcePathInWorkerThread with the start time.
     */
    public static void getRecceResourcePath(Context context, String str, RecceOfflineBundleInfo recceOfflineBundleInfo, ResourceReadyCallback resourceReadyCallback) {
        Context context2 = context;
        String str2 = str;
        RecceOfflineBundleInfo recceOfflineBundleInfo2 = recceOfflineBundleInfo;
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        Object[] objArr = {context2, str2, recceOfflineBundleInfo2, resourceReadyCallback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the call is dispatched
        // there and the body below is skipped; every method in this class with this guard behaves
        // the same way.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "194cc8699253ce5993e6cc91b496b12a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "194cc8699253ce5993e6cc91b496b12a");
            return;
        }
        Log.d(TAG, "getRecceResourcePath start recceOfflineBundleInfo is " + recceOfflineBundleInfo2);
        if (recceOfflineBundleInfo2 != null) {
            // The origin version is read only when the bundle info is non-null; otherwise an empty
            // string is reported.
            RecceOfflineReport.reportRequestStart(context2, str2, recceOfflineBundleInfo.getOriginVersion(), DEFAULT_TYPE);
        } else {
            RecceOfflineReport.reportRequestStart(context2, str2, "", DEFAULT_TYPE);
        }
        // Captured once here and passed to the success reports and on to the worker path, so the
        // timing covers the whole request, including any later search and fetch.
        long currentTimeMillis = System.currentTimeMillis();
        // With no callback there is nobody to notify, so only the failure is reported and no
        // lookup is done.
        if (resourceReadyCallback2 == null) {
            if (recceOfflineBundleInfo2 != null) {
                RecceOfflineReport.reportRequestFail(context2, str2, recceOfflineBundleInfo.getOriginVersion(), DEFAULT_TYPE);
            } else {
                RecceOfflineReport.reportRequestFail(context2, str2, "", DEFAULT_TYPE);
            }
        } else if (recceOfflineBundleInfo2 == null) {
            notifyFailure(resourceReadyCallback2, "recceOfflineBundleInfo is null");
            RecceOfflineReport.reportRequestFail(context2, str2, "", DEFAULT_TYPE);
        } else {
            // The list order is the priority order: findLocalFile returns the first listed version
            // with an available file, so for ["2", "1"] with both present, version "2" wins.
            List<String> version = recceOfflineBundleInfo.getVersion(context2);
            if (version == null || version.size() == 0) {
                notifyFailure(resourceReadyCallback2, "versions is null");
                RecceOfflineReport.reportRequestFail(context2, str2, "", DEFAULT_TYPE);
                return;
            }
            // This fast path only consults RecceOfflineFileUtil.getOfflineFiles; the broader
            // search over other sources happens in resolveResourcePathInWorkerThread.
            RecceOfflineFile findLocalFile = findLocalFile(context2, str2, version);
            if (findLocalFile != null) {
                String path = findLocalFile.getPath(context2);
                // A found file with an empty path does not count as a hit; control falls through
                // to the worker path.
                if (!TextUtils.isEmpty(path)) {
                    // RecceOfflineFile2 is tested first, so a file that is a RecceOfflineFile2 is
                    // labeled NET_CACHE. Only a RecceOfflineFilePreset that is not a
                    // RecceOfflineFile2 is labeled PRESET_CACHE, and every other type is
                    // NET_CACHE.
                    ResourceReadyCallback.RecceOfflineSource recceOfflineSource = ((findLocalFile instanceof RecceOfflineFile2) || !(findLocalFile instanceof RecceOfflineFilePreset)) ? ResourceReadyCallback.RecceOfflineSource.NET_CACHE : ResourceReadyCallback.RecceOfflineSource.PRESET_CACHE;
                    Log.d(TAG, "getRecceResourcePath cache success " + findLocalFile);
                    notifySuccess(resourceReadyCallback2, path, findLocalFile.getVersion(), recceOfflineSource);
                    // The report choice tests only RecceOfflineFilePreset, without the
                    // RecceOfflineFile2 check used for the source label above.
                    if (findLocalFile instanceof RecceOfflineFilePreset) {
                        RecceOfflineReport.reportPresetCacheSuccess(context2, str2, findLocalFile.getVersion(), currentTimeMillis, DEFAULT_TYPE);
                    } else {
                        RecceOfflineReport.reportCacheSuccess(context, str, findLocalFile.getVersion(), currentTimeMillis, DEFAULT_TYPE);
                    }
                    return;
                }
            }
            // Reached when no listed version has an available local file, or when the found file's
            // path is empty.
            getRecceResourcePathInWorkerThread(context, str, recceOfflineBundleInfo, currentTimeMillis, resourceReadyCallback);
        }
    }

    /**
     * Wraps the remaining work in a Runnable from RecceOfflineBundleTask, carrying the bundle
     * info, context, name, callback and the original start time j.
     */
    private static void getRecceResourcePathInWorkerThread(Context context, String str, RecceOfflineBundleInfo recceOfflineBundleInfo, long j, ResourceReadyCallback resourceReadyCallback) {
        Context context2 = context;
        String str2 = str;
        RecceOfflineBundleInfo recceOfflineBundleInfo2 = recceOfflineBundleInfo;
        long j2 = j;
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        Object[] objArr = {context2, str2, recceOfflineBundleInfo2, new Long(j2), resourceReadyCallback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7abbedba868386d972c801688a8e38d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7abbedba868386d972c801688a8e38d9");
            return;
        }
        Log.d(TAG, "getRecceResourcePathInWorkerThread start");
        final Runnable create = RecceOfflineBundleTask.create(recceOfflineBundleInfo2, context2, str2, resourceReadyCallback2, j2);
        // On the main thread the lookup is moved to a background executor
        if (isMainThread()) {
            // The AsyncTask only runs the Runnable on the executor from Jarvis.obtainExecutor().
            // It returns null and has no onPostExecute, so results reach the caller only through
            // the callback held by the Runnable.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voidArr) {
                    return runInBackground(voidArr);
                }

                private Void runInBackground(Void... voidArr) {
                    create.run();
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor(), new Void[0]);
        } else {
            // Off the main thread, the Runnable's run() is called directly on the current thread.
            create.run();
        }
    }

    /**
     * Public entry for the second stage. A hit from findAvailableFile is delivered with a NET or
     * PRESET source, not the *_CACHE labels of the fast path, and is reported against the original
     * start time j. On a miss, a new timestamp marks the start of fetching and the fetches begin.
     * Any later result reaches the caller only through the InternalResourceReadyCallback built
     * here.
     */
    public static void resolveResourcePathInWorkerThread(RecceOfflineBundleInfo recceOfflineBundleInfo, final Context context, final String str, ResourceReadyCallback resourceReadyCallback, final long j) {
        RecceOfflineBundleInfo recceOfflineBundleInfo2 = recceOfflineBundleInfo;
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        long j2 = j;
        Object[] objArr = {recceOfflineBundleInfo2, context, str, resourceReadyCallback2, new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed547e9a45a878094dd7b5727e95bbdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed547e9a45a878094dd7b5727e95bbdb");
            return;
        }
        Context context2 = context;
        String str2 = str;
        List<String> version = recceOfflineBundleInfo.getVersion(context2);
        RecceOfflineFile findAvailableFile = findAvailableFile(context2, str2, recceOfflineBundleInfo.getVersion(context2));
        if (findAvailableFile != null) {
            // Same labeling rule as the fast path: RecceOfflineFile2 or any non-preset type is
            // NET, and a preset that is not RecceOfflineFile2 is PRESET.
            ResourceReadyCallback.RecceOfflineSource recceOfflineSource = ((findAvailableFile instanceof RecceOfflineFile2) || !(findAvailableFile instanceof RecceOfflineFilePreset)) ? ResourceReadyCallback.RecceOfflineSource.NET : ResourceReadyCallback.RecceOfflineSource.PRESET;
            Log.d(TAG, "getRecceResourcePathInWorkerThread recceOfflineFile is " + findAvailableFile);
            notifySuccess(resourceReadyCallback2, findAvailableFile.getPath(context2), findAvailableFile.getVersion(), recceOfflineSource);
            if (findAvailableFile instanceof RecceOfflineFilePreset) {
                RecceOfflineReport.reportPresetCacheSuccess(context2, str2, findAvailableFile.getVersion(), j2, DEFAULT_TYPE);
            } else {
                RecceOfflineReport.reportCacheSuccess(context2, str2, findAvailableFile.getVersion(), j2, DEFAULT_TYPE);
            }
            return;
        }
        // Start of the fetch phase; the prepare-success reports receive both j (the request start)
        // and this value.
        final long currentTimeMillis = System.currentTimeMillis();
        // In cache_only mode no remote download is attempted; only the two preset routes run.
        if (TextUtils.equals(recceOfflineBundleInfo.getMode(), "cache_only")) {
            final InternalResourceReadyCallback internalResourceReadyCallback = new InternalResourceReadyCallback(context, str, resourceReadyCallback, j, RecceOfflineManagerType.Horn);
            internalResourceReadyCallback.reportEnabled = true;
            internalResourceReadyCallback.report();
            // Wraps the internal callback so each preset outcome is also reported as a preset
            // prepare success or failure.
            ResourceReadyCallback presetCallback = new ResourceReadyCallback() {
                @Override
                public void onResourceError(String message) {
                    internalResourceReadyCallback.onResourceError(message);
                    RecceOfflineReport.reportPreparePresetFail(context, str, BundleLoader.getDefaultType());
                }

                @Override
                public void onResourceReady(String path, String bundleVersion, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
                    internalResourceReadyCallback.onResourceReady(path, bundleVersion, recceOfflineSource);
                    RecceOfflineReport.reportPreparePresetSuccess(context, str, bundleVersion, j, currentTimeMillis, BundleLoader.getDefaultType());
                }
            };
            // Both preset routes share presetCallback, so the internal callback can receive two
            // outcomes here, one from each route.
            OfflinePresetManager.copySpecifiedPresets(context, str, version, presetCallback);
            fetchPresetFromDDD(context, str, version, presetCallback);
            return;
        }
        // The remote fetch asks only for the first listed version, while the preset routes
        // consider the whole list.
        String str4 = version.get(0);
        final InternalResourceReadyCallback internalResourceReadyCallback = new InternalResourceReadyCallback(context, str, resourceReadyCallback, j, RecceOfflineManagerType.Horn);
        // Three fetches are started below (remote, DDD preset list and copied presets), each
        // reporting into internalResourceReadyCallback; the cache_only branch starts two and does
        // not assign this field.
        internalResourceReadyCallback.errorThreshold = 3;
        internalResourceReadyCallback.reportEnabled = true;
        internalResourceReadyCallback.report();
        ResourceReadyCallback presetCallback = new ResourceReadyCallback() {
            @Override
            public void onResourceError(String message) {
                internalResourceReadyCallback.onResourceError(message);
                RecceOfflineReport.reportPreparePresetFail(context, str, BundleLoader.getDefaultType());
            }

            @Override
            public void onResourceReady(String path, String bundleVersion, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
                internalResourceReadyCallback.onResourceReady(path, bundleVersion, recceOfflineSource);
                RecceOfflineReport.reportPreparePresetSuccess(context, str, bundleVersion, j, currentTimeMillis, BundleLoader.getDefaultType());
            }
        };
        // Same wrapping as presetCallback but with remote prepare reports, so the reports show
        // which route produced each result.
        ResourceReadyCallback remoteCallback = new ResourceReadyCallback() {
            @Override
            public void onResourceError(String message) {
                internalResourceReadyCallback.onResourceError(message);
                RecceOfflineReport.reportPrepareRemoteFail(context, str, BundleLoader.getDefaultType());
            }

            @Override
            public void onResourceReady(String path, String bundleVersion, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
                internalResourceReadyCallback.onResourceReady(path, bundleVersion, recceOfflineSource);
                RecceOfflineReport.reportPrepareRemoteSuccess(context, str, bundleVersion, j, currentTimeMillis, BundleLoader.getDefaultType());
            }
        };
        // All three fetches route their outcomes into the same internalResourceReadyCallback
        // through the two wrappers.
        fetchSpecifiedFromNet(context, str, str4, remoteCallback);
        fetchPresetFromDDD(context, str, version, presetCallback);
        OfflinePresetManager.copySpecifiedPresets(context, str, version, presetCallback);
    }

    /**
     * Asks the DD loader for its resource list and looks for an entry named str whose version is
     * in list, trying the requested versions in order. The first match is delivered as a PRESET
     * source with the resource's local path; otherwise an error is delivered.
     */
    private static void fetchPresetFromDDD(Context context, String str, List<String> list, ResourceReadyCallback resourceReadyCallback) {
        Context context2 = context;
        final String str2 = str;
        final List<String> list2 = list;
        final ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        Object[] objArr = {context2, str2, list2, resourceReadyCallback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2b736bfff479916ba088179e2e79f817", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2b736bfff479916ba088179e2e79f817");
            return;
        }
        com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(BUSINESS).fetchResourceList(new com.meituan.met.mercury.load.core.ResourceListCallback() {
            // the callback is notified at most once
            boolean[] called = {false};

            @Override
            public void onSuccess(@Nullable @org.jetbrains.annotations.Nullable List<DDResource> list) {
                Log.d(BundleLoader.TAG, "fetchPresetFileFromDDD onSuccess " + list);
                // A null or empty resource list, or a list with no matching entry, is reported as
                // an error.
                if (list != null && list.size() != 0) {
                    // The break leaves only the inner loop, so later versions are still scanned,
                    // but the called flag stops a second delivery: for versions ["3", "2"] with
                    // both present, only "3" is delivered.
                    for (String versionName : list2) {
                        for (DDResource dDResource : list) {
                            // A resource must match both the name and the requested version and
                            // must carry a non-empty version.
                            if (dDResource != null && TextUtils.equals(str2, dDResource.getName()) && TextUtils.equals(versionName, dDResource.getVersion()) && !TextUtils.isEmpty(dDResource.getVersion())) {
                                if (resourceReadyCallback2 != null && !this.called[0]) {
                                    this.called[0] = true;
                                    resourceReadyCallback2.onResourceReady(dDResource.getLocalPath(), dDResource.getVersion(), ResourceReadyCallback.RecceOfflineSource.PRESET);
                                }
                                break;
                            }
                        }
                    }
                }
                // Reached after the scan whether or not a match was found; the called flag makes
                // this the error path only when nothing was delivered.
                if (resourceReadyCallback2 != null && !this.called[0]) {
                    this.called[0] = true;
                    resourceReadyCallback2.onResourceError("fetchPresetFileFromDDD: 不存在预置包");
                }
            }

            @Override
            public void onFail(Exception exc) {
                Log.e(BundleLoader.TAG, "fetchPresetFileFromDDD: onFail " + exc.getMessage());
                // A load failure gets the same once-only guard as the success path and passes the
                // exception message on as the error.
                if (resourceReadyCallback2 != null && !this.called[0]) {
                    this.called[0] = true;
                    resourceReadyCallback2.onResourceError(exc.getMessage());
                }
            }
        });
    }

    /**
     * Requests one exact version of the named resource from the DD loader and delivers it as a NET
     * source only if the returned resource matches that version and has a local path.
     */
    private static void fetchSpecifiedFromNet(Context context, String str, String str2, ResourceReadyCallback resourceReadyCallback) {
        Context context2 = context;
        String str3 = str;
        final String str4 = str2;
        final ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        Object[] objArr = {context2, str3, str4, resourceReadyCallback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "455fe38076eededfd41d063b14cccc7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "455fe38076eededfd41d063b14cccc7c");
            return;
        }
        com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(BUSINESS).loadSpecifiedResource(str, str2, new DDLoadParams(0), new com.meituan.met.mercury.load.core.LoadCallback() {
            @Override
            public void onSuccess(@Nullable @org.jetbrains.annotations.Nullable DDResource dDResource) {
                // Any of four conditions sends the error, all with the same "ddResource is null"
                // message: a null resource, an empty version, an empty local path, or a version
                // other than the one requested, e.g. asking for "5" and getting "4".
                if (dDResource == null || TextUtils.isEmpty(dDResource.getVersion()) || TextUtils.isEmpty(dDResource.getLocalPath()) || !TextUtils.equals(str4, dDResource.getVersion())) {
                    Log.d(BundleLoader.TAG, "fetchSpecifiedFromNet onSuccess: ddResource is null");
                    if (resourceReadyCallback2 != null) {
                        resourceReadyCallback2.onResourceError("fetchSpecifiedFromNet: ddResource is null");
                    }
                    return;
                }
                Log.d(BundleLoader.TAG, "fetchSpecifiedFromNet onSuccess: name is " + dDResource.getName() + " version is " + dDResource.getVersion());
                // This callback has no once flag; each success or failure the loader reports is
                // forwarded.
                if (resourceReadyCallback2 != null) {
                    resourceReadyCallback2.onResourceReady(dDResource.getLocalPath(), dDResource.getVersion(), ResourceReadyCallback.RecceOfflineSource.NET);
                }
            }

            @Override
            public void onFail(Exception exc) {
                Log.d(BundleLoader.TAG, exc.getMessage(), exc);
                if (resourceReadyCallback2 != null) {
                    resourceReadyCallback2.onResourceError("fetchSpecifiedFromNet: onFail " + exc.getMessage());
                }
            }
        });
    }

    /**
     * Merges candidates from RecceOfflineFileManager.safeGetLocalOfflineFiles,
     * RecceOfflineFilePreset.getPresetFiles and OfflineCache.getAvailable, in that order. Returns
     * the candidate for the earliest listed version that passes checkAvailable(context), or null.
     */
    private static RecceOfflineFile findAvailableFile(Context context, String str, List<String> list) {
        Context context2 = context;
        String str2 = str;
        List<String> list2 = list;
        Object[] objArr = {context2, str2, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c40e972b0cfa6546e5bbf3fc679b08f", 4611686018427387904L)) {
            return (RecceOfflineFile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c40e972b0cfa6546e5bbf3fc679b08f");
        }
        RecceOfflineFile recceOfflineFile = null;
        // A null or empty version list, or no candidates at all, returns null before any
        // availability check.
        if (list2 == null || list.size() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        List safeGetLocalOfflineFiles = RecceOfflineFileManager.safeGetLocalOfflineFiles(context2, str2);
        if (safeGetLocalOfflineFiles != null && safeGetLocalOfflineFiles.size() > 0) {
            arrayList.addAll(safeGetLocalOfflineFiles);
        }
        List presetFiles = RecceOfflineFilePreset.getPresetFiles(context2, str2);
        if (presetFiles != null && presetFiles.size() > 0) {
            arrayList.addAll(presetFiles);
        }
        List available = OfflineCache.getAvailable(str2);
        if (available != null && available.size() > 0) {
            arrayList.addAll(available);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        // Version order outranks source order: with versions ["2", "1"], a local file for "1" and
        // a preset for "2", the preset "2" is returned. Within one version, a local file is
        // preferred over a preset because it was added to the list first.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str3 = (String) it.next();
            Iterator it2 = arrayList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                RecceOfflineFile recceOfflineFile2 = (RecceOfflineFile) it2.next();
                if (TextUtils.equals(recceOfflineFile2.getVersion(), str3) && recceOfflineFile2.checkAvailable(context2)) {
                    recceOfflineFile = recceOfflineFile2;
                    break;
                }
            }
            if (recceOfflineFile != null) {
                break;
            }
        }
        return recceOfflineFile;
    }

    /**
     * Same version-priority search as findAvailableFile, but over
     * RecceOfflineFileUtil.getOfflineFiles alone, using isAvailable() instead of
     * checkAvailable(context).
     */
    private static RecceOfflineFile findLocalFile(Context context, String str, List<String> list) {
        Object[] objArr = {context, str, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de852b1d9138f3e23dfc5debc1e2cebb", 4611686018427387904L)) {
            return (RecceOfflineFile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de852b1d9138f3e23dfc5debc1e2cebb");
        }
        RecceOfflineFile recceOfflineFile = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        List<RecceOfflineFile> offlineFiles = RecceOfflineFileUtil.getOfflineFiles(context, str);
        if (offlineFiles.size() == 0) {
            return null;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str2 = (String) it.next();
            for (RecceOfflineFile recceOfflineFile2 : offlineFiles) {
                if (TextUtils.equals(recceOfflineFile2.getVersion(), str2) && recceOfflineFile2.isAvailable()) {
                    recceOfflineFile = recceOfflineFile2;
                    break;
                }
            }
            if (recceOfflineFile != null) {
                break;
            }
        }
        return recceOfflineFile;
    }

    /**
     * A null callback is ignored. On the main thread the error is delivered directly; otherwise a
     * RecceOfflineCallbackTask carrying the callback and message is posted to MAIN_HANDLER and
     * runs later on the main thread.
     */
    private static void notifyFailure(ResourceReadyCallback resourceReadyCallback, String str) {
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        String str2 = str;
        Object[] objArr = {resourceReadyCallback2, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7228a5af96d023c3d1ac2b6fd1ef972f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7228a5af96d023c3d1ac2b6fd1ef972f");
        } else if (resourceReadyCallback2 != null) {
            if (isMainThread()) {
                resourceReadyCallback2.onResourceError(str2);
            } else {
                MAIN_HANDLER.post(RecceOfflineCallbackTask.create(resourceReadyCallback, str));
            }
        }
    }

    /**
     * Calls onResourceError on the current thread with no thread switch and no null check, so the
     * callback must be non-null.
     */
    public static void deliverFailure(ResourceReadyCallback resourceReadyCallback, String str) {
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        String str2 = str;
        Object[] objArr = {resourceReadyCallback2, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "705973dae489f29be579a41764d92158", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "705973dae489f29be579a41764d92158");
        } else {
            resourceReadyCallback2.onResourceError(str2);
        }
    }

    /**
     * Mirror of notifyFailure for success: a direct call on the main thread, otherwise a
     * RecceOfflineSourceTask posted to MAIN_HANDLER.
     */
    private static void notifySuccess(ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        String str3 = str;
        String str4 = str2;
        ResourceReadyCallback.RecceOfflineSource recceOfflineSource2 = recceOfflineSource;
        Object[] objArr = {resourceReadyCallback2, str3, str4, recceOfflineSource2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "696e6ae3cc9d5545f2864b260b038718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "696e6ae3cc9d5545f2864b260b038718");
        } else if (resourceReadyCallback2 != null) {
            if (isMainThread()) {
                resourceReadyCallback2.onResourceReady(str3, str4, recceOfflineSource2);
            } else {
                MAIN_HANDLER.post(RecceOfflineSourceTask.create(resourceReadyCallback, str, str2, recceOfflineSource));
            }
        }
    }

    /**
     * Calls onResourceReady directly on the current thread with no null check, so the callback
     * must be non-null.
     */
    public static void deliverSuccess(ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        ResourceReadyCallback resourceReadyCallback2 = resourceReadyCallback;
        String str3 = str;
        String str4 = str2;
        ResourceReadyCallback.RecceOfflineSource recceOfflineSource2 = recceOfflineSource;
        Object[] objArr = {resourceReadyCallback2, str3, str4, recceOfflineSource2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4098d8330189874b9d410d1fa9b8ec2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4098d8330189874b9d410d1fa9b8ec2a");
        } else {
            resourceReadyCallback2.onResourceReady(str3, str4, recceOfflineSource2);
        }
    }

    /**
     * A thread without a looper gets null from myLooper(), which never equals the main looper, so
     * such a thread counts as off the main thread.
     */
    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
