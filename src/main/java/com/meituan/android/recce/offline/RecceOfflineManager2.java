/*
 * Resolves the local file path of offline content for a business id and keeps that content up to
 * date. A lookup first tries network-cached and preset files ranked by the business settings bean.
 * If none is usable, it moves to a worker thread, retries local files, then races a remote fetch
 * against a preset copy. The remote fetch posts a timeout on the main handler, registers a
 * listener in pendingFetches and starts a list fetch and a single-version fetch, all sharing a
 * one-slot flag so only the first outcome reaches the caller. Prefetch methods trim local copies,
 * report cached versions and batch-download white-list versions not yet on disk.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDResource;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RecceOfflineManager2 {

    public static final String LOG_TAG = "RecceOfflineManagerTag";

    /**
     * Type passed to the request and cache reports of the lookup path; the prefetch reports pass
     * Horn directly.
     */
    public static final RecceOfflineManagerType defaultType = RecceOfflineManagerType.Horn;
    /**
     * Name of the loader looked up from DDLoaderFactory for the list, single and batch loads.
     */
    public static final String loaderName = "wasai";
    /**
     * Maps a business id to the download listener of its in-flight remote fetch. A second fetch
     * for the same id replaces the entry, and the onFetchFinished methods remove it.
     */
    public static final ConcurrentHashMap<String, FileReadyCallback> pendingFetches = new ConcurrentHashMap<>();
    /**
     * Handler on the main looper, used to post the fetch timeout and to move callbacks onto the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RecceOfflineManagerType getDefaultType() {
        return defaultType;
    }

    /**
     * Saves a downloaded resource into offline storage together with its md5, using a listener
     * built from the context and business id. No outcome reaches a caller. A resource without a
     * name or local path is ignored silently, and the version is not checked, so it may be empty.
     */
    public static void handleDownloadedResource(final Context context, final DDResource resource) {
        if (resource == null || TextUtils.isEmpty(resource.getName()) || TextUtils.isEmpty(resource.getLocalPath())) {
            return;
        }

        final String businessId = resource.getName();
        final String version = resource.getVersion();
        final String tempFilePath = resource.getLocalPath();
        Log.i(LOG_TAG, "onDownLoadOfflineSuccess，businessId is " + businessId + "， version is " + version);
        RecceOfflineFileManager.saveOffline(context, tempFilePath, businessId, version, resource.getMd5(), false,
                new ContextNameListener(context, businessId));
    }

    /**
     * Performs the same save as the two-argument form, but the outcome reaches the result callback
     * through ContextCallbackListener. Bad input reports false at once instead of being ignored.
     */
    public static void handleDownloadedResource(final Context context, final DDResource resource, final ResultCallback callback) {
        if (resource == null || TextUtils.isEmpty(resource.getName()) || TextUtils.isEmpty(resource.getLocalPath())) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        final String businessId = resource.getName();
        final String version = resource.getVersion();
        final String tempFilePath = resource.getLocalPath();
        Log.i(LOG_TAG, "onDownLoadOfflineSuccess，businessId is " + businessId + "， version is " + version);
        RecceOfflineFileManager.saveOffline(context, tempFilePath, businessId, version, resource.getMd5(), false,
                new ContextCallbackListener(context, callback));
    }

    /**
     * Runs the horn prefetch on the calling thread; prefetchBundle calls this only from inside its
     * worker task.
     */
    public static void startHornPrefetch(final Context context, final String businessId,
                                  final RecceOfflineHornBusinessBean bean, final long startTime) {
        prefetchAllHorn(context, businessId, bean, startTime);
    }

    /**
     * Runs the remote path on the calling thread; getRecceResourcePath calls it from a worker task
     * when it starts on the main thread.
     */
    public static void prefetchResource(final Context context, final String businessId,
                                        final ResourceReadyCallback callback, long startTime) {
        fetchRemoteResource(context, businessId, callback, startTime);
    }

    /**
     * Builds the candidate list. Network-cached files allowed by the bean's white list are added
     * only when a bean exists, and preset files follow. Both callers sort the result by the bean
     * afterwards, so this order is not relied on.
     */
    private static List<RecceOfflineFile> collectOfflineCandidates(
            final Context context, final String businessId) {
        List<RecceOfflineFile> files = new ArrayList<>();
        RecceOfflineHornBusinessBean bean = RecceOfflineHornManager.getInstance().getBusinessBean(businessId);
        if (bean != null) {
            List<RecceOfflineFile> netCached = RecceOfflineFileManager
                    .getOfflineFiles(context, businessId, bean.getWhiteList());
            if (netCached != null && netCached.size() > 0) {
                files.addAll(netCached);
            }
        }
        List<RecceOfflineFilePreset> presetFiles = RecceOfflineFilePreset.getPresetFiles(context, businessId);
        if (presetFiles != null && presetFiles.size() > 0) {
            files.addAll(presetFiles);
        }
        return files;
    }

    /**
     * Main lookup. It reports the request start and fails at once on an empty business id.
     * Otherwise it tries a usable cached or preset file. Only when none is found, or when the bean
     * disables the cache, does it hand off to fetchRemoteResource.
     */
    public static void getRecceResourcePath(final Context context, final String businessId, final ResourceReadyCallback callback) {
        RecceOfflineManager3.HornEventListener hornListener = RecceOfflineManager3.getListener();

        long startTime = System.currentTimeMillis();
        RecceOfflineReport.reportRequestStart(context, businessId, "", defaultType);

        if (TextUtils.isEmpty(businessId)) {
            notifyFailure(callback, "businessId is null");
            RecceOfflineReport.reportRequestFail(context, businessId, "", defaultType);
            return;
        }

        List<RecceOfflineFile> files = collectOfflineCandidates(context, businessId);
        RecceOfflineHornBusinessBean bean = RecceOfflineHornManager.getInstance().getBusinessBean(businessId);

        // A missing bean does not block the cache check; only a bean that disables the cache skips
        // it.
        if (bean == null || !bean.isDisableCache()) {
            RecceOfflineFile cached = findFirstCached(context, bean, files);
            if (cached != null) {
                // A RecceOfflineFile2 is tagged NET_CACHE and any other file PRESET_CACHE. The tag
                // decides both what the caller receives and which success report is logged.
                ResourceReadyCallback.RecceOfflineSource rs = cached instanceof RecceOfflineFile2
                        ? ResourceReadyCallback.RecceOfflineSource.NET_CACHE
                        : ResourceReadyCallback.RecceOfflineSource.PRESET_CACHE;
                if (rs == ResourceReadyCallback.RecceOfflineSource.NET_CACHE) {
                    if (hornListener != null) cached.getVersion();
                } else {
                    if (hornListener != null) cached.getVersion();
                }
                // The fresh flag means nothing is deduplicated here. Off the main thread the
                // success is posted to mainHandler and arrives later.
                notifySuccessOnce(new boolean[]{false}, callback, cached.getPath(context), cached.getVersion(), rs);
                if (callback != null) {
                    if (rs == ResourceReadyCallback.RecceOfflineSource.NET_CACHE) {
                        RecceOfflineReport.reportCacheSuccess(context, businessId, cached.getVersion(), startTime, defaultType);
                    } else {
                        RecceOfflineReport.reportPresetCacheSuccess(context, businessId, cached.getVersion(), startTime, defaultType);
                    }
                }
                return;
            }
        }

        // From the main thread the remote path runs as an AsyncTask on the Jarvis executor; from a
        // worker thread it runs inline.
        if (isMainThread()) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    prefetchResource(context, businessId, callback, startTime);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            fetchRemoteResource(context, businessId, callback, startTime);
        }
    }

    /**
     * Reports the first file, in the given order, whose checkAvailable passes, tags and reports it
     * as getRecceResourcePath does, and returns true. A null or empty list, or no passing file,
     * returns false and leaves the callback untouched.
     */
    private static boolean tryUseCachedFile(
            final Context context, final String businessId,
            final List<? extends RecceOfflineFile> files,
            final ResourceReadyCallback callback, final long startTime) {
        RecceOfflineManager3.HornEventListener hornListener = RecceOfflineManager3.getListener();
        if (files != null && files.size() > 0) {
            Iterator<? extends RecceOfflineFile> fileIt = files.iterator();
            while (fileIt.hasNext()) {
                RecceOfflineFile offlineFile = fileIt.next();
                if (offlineFile.checkAvailable(context)) {
                    ResourceReadyCallback.RecceOfflineSource rs = offlineFile instanceof RecceOfflineFile2
                            ? ResourceReadyCallback.RecceOfflineSource.NET_CACHE
                            : ResourceReadyCallback.RecceOfflineSource.PRESET_CACHE;
                    if (rs == ResourceReadyCallback.RecceOfflineSource.NET_CACHE) {
                        if (hornListener != null) offlineFile.getVersion();
                    } else {
                        if (hornListener != null) offlineFile.getVersion();
                    }
                    notifySuccess(callback, offlineFile.getPath(context), offlineFile.getVersion(), rs);
                    if (callback != null) {
                        if (rs == ResourceReadyCallback.RecceOfflineSource.NET_CACHE) {
                            RecceOfflineReport.reportCacheSuccess(context, businessId, offlineFile.getVersion(), startTime, defaultType);
                        } else {
                            RecceOfflineReport.reportPresetCacheSuccess(context, businessId, offlineFile.getVersion(), startTime, defaultType);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Remote path, run off the main thread by its callers. Without a bean it fails through
     * fetchFromHorn with horn_null. With the cache allowed, it retries the ranked candidates with
     * checkAvailable, then local downloads that survive the version filter below. Only after that
     * does it start a remote fetch and a preset copy, and both report into one
     * InternalResourceReadyCallback.
     */
    private static void fetchRemoteResource(final Context context, final String businessId,
                                        final ResourceReadyCallback callback, final long startTime) {
        RecceOfflineManager3.getListener();

        RecceOfflineHornBusinessBean bean = RecceOfflineHornManager.getInstance().getBusinessBean(businessId);
        if (bean == null) {
            fetchFromHorn(context, businessId, null, callback, startTime);
            return;
        }
        if (!bean.isDisableCache()) {
            List<RecceOfflineFile> sortedFiles = RecceOfflineFileUtil.sortRecceOfflineFilesByBean(
                    collectOfflineCandidates(context, businessId),
                    RecceOfflineHornManager.getInstance().getBusinessBean(businessId));
            if (tryUseCachedFile(context, businessId, sortedFiles, callback, startTime)) {
                return;
            }

            List<RecceOfflineFile2> diskFiles = RecceOfflineFileManager.safeGetLocalOfflineFiles(context, businessId);
            if (diskFiles != null && diskFiles.size() > 0) {
                // The cutoff is the first white-list entry after sorting with
                // VersionStringComparator2, and disk files whose compareVersions against it is
                // positive are removed. With an empty white list the cutoff stays empty, the loop
                // condition is false from the start, and every disk file stays a candidate.
                String defaultVersion = "";
                List<String> whiteList = bean.getWhiteList();
                Collections.sort(whiteList, VersionStringComparator2.getInstance());
                if (whiteList.size() > 0) {
                    defaultVersion = whiteList.get(0);
                }
                Iterator<RecceOfflineFile2> diskIt = diskFiles.iterator();
                while (diskIt.hasNext() && !TextUtils.isEmpty(defaultVersion)) {
                    RecceOfflineFile2 diskFile = diskIt.next();
                    if (RecceOfflineFileUtil.compareVersions(diskFile.version, defaultVersion) > 0) {
                        diskIt.remove();
                    }
                }
                if (tryUseCachedFile(context, businessId, diskFiles, callback, startTime)) {
                    return;
                }
            }
        }

        // fetchStart marks when the remote and preset attempts begin, so their reports carry both
        // the request start and this time.
        final long fetchStart = System.currentTimeMillis();
        final InternalResourceReadyCallback internalCallback =
                new InternalResourceReadyCallback(context, businessId, callback, startTime, defaultType);
        // Reporting is switched on before report() is called on the shared wrapper.
        internalCallback.reportEnabled = true;
        internalCallback.report();

        // The remote fetch and the preset copy run as two concurrent attempts. Each forwards its
        // result to internalCallback, then logs its own success or failure report.
        fetchFromHorn(context, businessId, bean, new ResourceReadyCallback() {
            @Override
            public void onReady(String path, String version, RecceOfflineSource source) {
                internalCallback.onReady(path, version, source);
                RecceOfflineReport.reportPrepareRemoteSuccess(
                        context, businessId, version, startTime, fetchStart, getDefaultType());
            }

            @Override
            public void onError(String message) {
                internalCallback.onError(message);
                RecceOfflineReport.reportPrepareRemoteFail(context, businessId, getDefaultType());
            }
        }, startTime);

        OfflinePresetManager.copyPresetWithSource(context, businessId, bean.getDefaultVersion(),
                new ResourceReadyCallback() {
                    @Override
                    public void onReady(String path, String version, RecceOfflineSource source) {
                        internalCallback.onReady(path, version, source);
                        RecceOfflineReport.reportPreparePresetSuccess(
                                context, businessId, version, startTime, fetchStart, getDefaultType());
                    }

                    @Override
                    public void onError(String message) {
                        internalCallback.onError(message);
                        RecceOfflineReport.reportPreparePresetFail(context, businessId, getDefaultType());
                    }
                });
    }

    /**
     * Calls the utility with v1 and v2 swapped, so the caller gets the comparison in reverse
     * argument order.
     */
    public static int compareVersions(String v1, String v2) { return RecceOfflineFileUtil.compareVersions(v2, v1); }

    /**
     * Sorts the candidates by the bean and returns the first that isAvailable and has a non-empty
     * path. It returns null for a null or empty list or when no file qualifies. Unlike
     * tryUseCachedFile, it uses isAvailable rather than checkAvailable.
     */
    private static RecceOfflineFile findFirstCached(Context context, RecceOfflineHornBusinessBean bean, List<RecceOfflineFile> files) {
        if (files == null || files.size() == 0) {
            return null;
        }
        List<RecceOfflineFile> sorted = RecceOfflineFileUtil.sortRecceOfflineFilesByBean(files, bean);
        Iterator<RecceOfflineFile> it = sorted.iterator();
        while (it.hasNext()) {
            RecceOfflineFile offlineFile = it.next();
            if (offlineFile.isAvailable() && !TextUtils.isEmpty(offlineFile.getPath(context))) {
                return offlineFile;
            }
        }
        return null;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Fails with horn_null when there is no bean, and with white_list_null when no offline file
     * matches the white list. Otherwise it returns the first ranked file that passes
     * checkAvailable as NET_CACHE. If none passes, it fails with remote_no_cache when the bean
     * asks to downgrade, and starts a timed remote download when it does not.
     */
    private static void fetchFromHorn(final Context context, final String businessId,
                                                                final RecceOfflineHornBusinessBean recceOfflineHornBusinessBean,
                                                                final ResourceReadyCallback callback,
                                                                long startTime) {
        if (recceOfflineHornBusinessBean == null) {
            notifyFailure(callback, "horn_null");
            Log.d(LOG_TAG, "getRecceResourcePathInWorkerThread，recceOfflineHornBusinessBean is null");
            return;
        }

        List<RecceOfflineFile> allOfflineFiles = RecceOfflineFileManager.getOfflineFiles(context, businessId, recceOfflineHornBusinessBean.getWhiteList());
        if (allOfflineFiles == null || allOfflineFiles.size() == 0) {
            notifyFailure(callback, "white_list_null");
            Log.d(LOG_TAG, "getRecceResourcePathInWorkerThread，whiteList is empty");
            return;
        }

        final List<RecceOfflineFile> candidateRecceOfflineFileList = RecceOfflineFileUtil.sortRecceOfflineFilesByBean(allOfflineFiles,
                recceOfflineHornBusinessBean);
        Log.i(LOG_TAG, "排好序后的白名单列表 " + candidateRecceOfflineFileList);

        for (RecceOfflineFile candidateRecceOfflineFile : candidateRecceOfflineFileList) {
            if (candidateRecceOfflineFile.checkAvailable(context)) {
                Log.i(LOG_TAG, "getRecceResourcePathInMainThread，find cached offline，recceOfflineFile is " + candidateRecceOfflineFile);
                notifySuccess(callback, candidateRecceOfflineFile.getPath(context), candidateRecceOfflineFile.getVersion(), ResourceReadyCallback.RecceOfflineSource.NET_CACHE);
                return;
            }
        }

        // 缓存未找到，进行降级处理
        if (recceOfflineHornBusinessBean.isDowngradeWhenNoOffline()) {
            Log.i(LOG_TAG, "offline cache not found, execute downgrade");
            notifyFailure(callback, "remote_no_cache");
            return;
        }

        Log.i(LOG_TAG, "start to fetch remote offline");

        // One-slot flag shared by the timeout runnable, the download listener and the completion
        // callback. The notify*Once helpers test and set it, so only the first of timeout,
        // file-ready or fetch result is meant to reach the callback.
        final boolean[] loadFinished = new boolean[]{false};

        Runnable fetchTimeoutRunnable = ResourceReadyRunnable.create(loadFinished, callback);

        // The delay is the bean's getTimeOut value, taken by postDelayed as milliseconds; the
        // onFetchFinished methods remove the runnable when the fetch ends.
        mainHandler.postDelayed(fetchTimeoutRunnable, recceOfflineHornBusinessBean.getTimeOut());

        FileReadyCallback fileListener = new OfflineDownloadListener(
                candidateRecceOfflineFileList, context, businessId, fetchTimeoutRunnable, loadFinished, callback);
        // The listener is registered before the fetch starts, so completeFetch can find it even if
        // a download finishes immediately.
        pendingFetches.put(businessId, fileListener);

        // The first ranked candidate's version is the one requested from the loader. The success
        // branch of the boolean onFetchFinished reports that same first candidate's path.
        RecceOfflineFile newestFile = candidateRecceOfflineFileList.get(0);
        String candidateVersion = newestFile.getVersion();
        RecceLoadCompletion loadCompletion = new RecceLoadCompletion(
                fetchTimeoutRunnable, businessId, loadFinished, callback, candidateRecceOfflineFileList, context);

        fetchBothAsync(context, businessId, candidateVersion, loadCompletion);
    }

    /**
     * Timeout outcome: fails with recce_get_resource_timeout through notifyFailureOnce, using the
     * shared flag.
     */
    public static void onFetchTimeout(boolean[] loaderFlag, ResourceReadyCallback callback) {
        Log.i(LOG_TAG, "fetch offline timeout");
        notifyFailureOnce(loaderFlag, callback, "recce_get_resource_timeout");
    }

    /**
     * File-ready outcome: the file is accepted only if it is one of the ranked candidates and
     * passes checkAvailable. It then cancels the timeout, drops the pending entry and reports the
     * file as NET. A rejected file is only logged, so the timeout and the pending entry stay in
     * place for another outcome.
     */
    public static void onFetchFinished(List<RecceOfflineFile> candidateFiles, Context context, String businessId,
                                Runnable loaderTimeout, boolean[] loaderFlag, ResourceReadyCallback callback,
                                RecceOfflineFile recceOfflineFile) {
        Log.i(LOG_TAG, "fetch offline callback");
        if (recceOfflineFile != null && candidateFiles.contains(recceOfflineFile) && recceOfflineFile.checkAvailable(context)) {
            Log.i(LOG_TAG, "fetch offline callback success, businessId is " + businessId + ", version is " + recceOfflineFile.getVersion());
            mainHandler.removeCallbacks(loaderTimeout);
            pendingFetches.remove(businessId);
            notifySuccessOnce(loaderFlag, callback, recceOfflineFile.getPath(context), recceOfflineFile.getVersion(), ResourceReadyCallback.RecceOfflineSource.NET);
        } else {
            Log.i(LOG_TAG, "fetch offline callback fail, businessId is " + businessId + ", version is "
                    + (recceOfflineFile != null ? recceOfflineFile.getVersion() : null));
        }
    }

    /**
     * Fetch-result outcome: always cancels the timeout and drops the pending entry. On success it
     * reports the first candidate as NET; on failure it fails with recce_fetch_from_ddd_error. The
     * shared flag keeps this from overriding an earlier result.
     */
    public static void onFetchFinished(Runnable loaderTimeout, String businessId, boolean[] loaderFlag,
                                ResourceReadyCallback callback, List<RecceOfflineFile> candidates,
                                Context context, boolean success) {
        mainHandler.removeCallbacks(loaderTimeout);
        pendingFetches.remove(businessId);
        if (success) {
            notifySuccessOnce(loaderFlag, callback, candidates.get(0).getPath(context), candidates.get(0).getVersion(),
                    ResourceReadyCallback.RecceOfflineSource.NET);
        } else {
            Log.i(LOG_TAG, "getRecceResourcePathInWorkerThread failed");
            notifyFailureOnce(loaderFlag, callback, "recce_fetch_from_ddd_error");
        }
    }

    /**
     * Looks up one given version. The local download list is read on the calling thread. A
     * reporting wrapper then receives both the specific-version lookup and a preset copy of that
     * version, run on a Jarvis worker when this is called from the main thread.
     */
    private static void loadOfflineAsync(final Context context, final String businessId, final String ofVersion, final ResourceReadyCallback callback) {
        final long startTime = System.currentTimeMillis();
        final List<RecceOfflineFile2> localRecceOfflineFiles = RecceOfflineFileManager.safeGetLocalOfflineFiles(context, businessId);
        if (isMainThread()) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    InternalResourceReadyCallback wrapper = new InternalResourceReadyCallback(
                            context, businessId, callback, startTime, RecceOfflineManager2.getDefaultType());
                    wrapper.reportEnabled = true;
                    wrapper.report();
                    getSpecifiedVersionPath(context, businessId, ofVersion, localRecceOfflineFiles, startTime, wrapper);
                    OfflinePresetManager.copySpecifiedPreset(context, businessId, ofVersion, wrapper);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            InternalResourceReadyCallback wrapper = new InternalResourceReadyCallback(
                    context, businessId, callback, startTime, RecceOfflineManager2.getDefaultType());
            wrapper.reportEnabled = true;
            wrapper.report();
            getSpecifiedVersionPath(context, businessId, ofVersion, localRecceOfflineFiles, startTime, wrapper);
            OfflinePresetManager.copySpecifiedPreset(context, businessId, ofVersion, wrapper);
        }
    }

    /**
     * Succeeds as NET_CACHE only when the file returned for versionString is also in the given
     * local list and passes checkAvailable; the reported version is the requested string. An empty
     * local list or any miss fails with remote_no_cache.
     */
    public static void getSpecifiedVersionPath(final Context context, final String businessId, final String versionString, List<RecceOfflineFile2> localRecceOfflineFiles, long startTime, ResourceReadyCallback callback) {
        if (localRecceOfflineFiles == null || localRecceOfflineFiles.size() == 0) {
            notifyFailureOnce(new boolean[]{false}, callback, "remote_no_cache");
            return;
        }
        RecceOfflineFile2 recceOfflineFile = RecceOfflineFileManager.getOfflineFile(context, businessId, versionString);
        if (recceOfflineFile != null && localRecceOfflineFiles.contains(recceOfflineFile) && recceOfflineFile.checkAvailable(context)) {
            Log.i(LOG_TAG, "getSpecifiedVersionRecceResourcePath，find cached offline，businessId is " + businessId + "，offlineVersion is " + versionString);
            notifySuccess(callback, recceOfflineFile.getPath(context), versionString, ResourceReadyCallback.RecceOfflineSource.NET_CACHE);
        } else {
            notifyFailure(callback, "remote_no_cache");
        }
    }

    /**
     * Each call gets a fresh flag, so a failure is never suppressed; the call only routes the
     * failure to the main thread.
     */
    private static void notifyFailure(ResourceReadyCallback callback, String reason) {
        notifyFailureOnce(new boolean[]{false}, callback, reason);
    }

    /**
     * On the main thread the flag is checked and set just before onError is called. Because all of
     * this runs on one thread, the check and the set do not interleave. Other threads post a
     * FlaggedLoadRunnable carrying the same flag and reason to mainHandler.
     */
    private static void notifyFailureOnce(final boolean[] loaderFlag, final ResourceReadyCallback callback, final String reason) {
        if(isMainThread()) {
            if(loaderFlag[0]) {
                return;
            }
            loaderFlag[0] = true;
            callback.onError(reason);
        } else {
            mainHandler.post(FlaggedLoadRunnable.create(loaderFlag, callback, reason));
        }
    }

    /**
     * Same first-call-wins check as notifyFailureOnce, but it runs on the current thread without
     * posting.
     */
    public static void invokeFailureOnce(boolean[] alreadyCalled, ResourceReadyCallback callback, String reason) {
        if (alreadyCalled[0]) {
            return;
        }
        alreadyCalled[0] = true;
        callback.onError(reason);
    }

    /**
     * Uses a fresh flag, so nothing is deduplicated; only the move to the main thread applies.
     */
    private static void notifySuccess(ResourceReadyCallback callback, String filePath, String version, ResourceReadyCallback.RecceOfflineSource source) {
        notifySuccessOnce(new boolean[]{false}, callback, filePath, version, source);
    }

    /**
     * Success counterpart of notifyFailureOnce; the output parameter is the version handed to
     * onReady. Off the main thread it posts a SourceLoadRunnable to mainHandler.
     */
    private static void notifySuccessOnce(final boolean[] loaderFlag, final ResourceReadyCallback callback, final String filePath, final String output, final ResourceReadyCallback.RecceOfflineSource source) {
        if (isMainThread()) {
            if (loaderFlag[0]) {
                return;
            }
            loaderFlag[0] = true;
            callback.onReady(filePath, output, source);
        } else {
            mainHandler.post(SourceLoadRunnable.create(loaderFlag, callback, filePath, output, source));
        }
    }

    /**
     * Current-thread counterpart of notifySuccessOnce: sets the flag, then calls onReady, but only
     * if the flag was clear.
     */
    public static void invokeSuccessOnce(boolean[] loaderFlag, ResourceReadyCallback callback, String filePath, String version, ResourceReadyCallback.RecceOfflineSource source) {
        if (loaderFlag[0]) {
            return;
        }
        loaderFlag[0] = true;
        callback.onReady(filePath, version, source);
    }

    /**
     * Boolean outcome passed through the fetch, save and verify steps.
     */
    interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Listener kept in pendingFetches and called by completeFetch when a downloaded file is ready.
     */
    interface FileReadyCallback {
        void onFileReady(RecceOfflineFile file);
    }

    /**
     * Asks the loader for its resource list; ListFetchCallback then picks the best entry for this
     * business id and version.
     */
    private static void prefetchFile(final Context context, final String businessId, final String version, final ResultCallback callback) {
        com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(loaderName).fetchResourceList(
                new ListFetchCallback(callback, businessId, version, context));
    }

    /**
     * Requests exactly this business id and version from the loader; SingleFetchCallback turns the
     * outcome into a boolean.
     */
    private static void fetchSingleAsync(final Context context, final String businessId, final String version, final ResultCallback callback) {
        DDLoadParams params = new DDLoadParams(0);
        com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(loaderName).loadSpecifiedResource(
                businessId,
                version,
                params,
                new SingleFetchCallback(callback, context));
    }

    // Runs the list fetch and the single fetch together; the counting callback reports the combined result.
    private static void fetchBothAsync(final Context context, final String businessId, final String version, final ResultCallback callback) {
        // With one shared counter, the caller gets true once on the first success, or false once
        // after both fetches fail.
        CountingResultCallback countingCallback = new CountingResultCallback(callback);
        prefetchFile(context, businessId, version, countingCallback);
        fetchSingleAsync(context, businessId, version, countingCallback);
    }

    /**
     * Performs the same save as the two-argument handleDownloadedResource: a resource without a
     * name or local path is ignored, and nothing is reported.
     */
    private static void deliverResource(Context context, DDResource resource) {
        if (resource == null || TextUtils.isEmpty(resource.getName()) || TextUtils.isEmpty(resource.getLocalPath())) {
            return;
        }

        String businessId = resource.getName();
        String version = resource.getVersion();
        String tmpFilePath = resource.getLocalPath();
        Log.i(LOG_TAG, "onDownLoadOfflineSuccess，businessId is " + businessId + "， version is " + version);
        RecceOfflineFileManager.saveOffline(context, tmpFilePath, businessId, version, resource.getMd5(), false,
                new ContextNameListener(context, businessId));
    }

    /**
     * On success, forwards the file to the listener registered for the business id. Failures, and
     * ids with no pending fetch, are dropped. The entry is not removed here.
     */
    public static void completeFetch(String businessId, boolean success, RecceOfflineFile file) {
        if (success) {
            FileReadyCallback listener = pendingFetches.get(businessId);
            if (listener != null) {
                listener.onFileReady(file);
            }
        }
    }

    /**
     * Same as the three-argument handleDownloadedResource: bad input reports false, and otherwise
     * the save outcome reaches the callback.
     */
    private static void deliverResource(Context context, DDResource resource, ResultCallback callback) {
        if (resource == null || TextUtils.isEmpty(resource.getName()) || TextUtils.isEmpty(resource.getLocalPath())) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        String businessId = resource.getName();
        String version = resource.getVersion();
        String tmpFilePath = resource.getLocalPath();
        Log.i(LOG_TAG, "onDownLoadOfflineSuccess，businessId is " + businessId + "， version is " + version);
        RecceOfflineFileManager.saveOffline(context, tmpFilePath, businessId, version, resource.getMd5(), false,
                new ContextCallbackListener(context, callback));
    }

    /**
     * Verifies a successfully fetched file with a BusinessResourceCallback for the id; a failure
     * or a null file does nothing.
     */
    public static void prefetchFile(Context context, String businessId, RecceOfflineFile file, boolean success) {
        if (!success || file == null) {
            return;
        }
        file.verify(context, false, new BusinessResourceCallback(businessId));
    }

    /**
     * Passes the success flag straight to the callback; the file argument is not used.
     */
    public static void completeFetch(ResultCallback callback, boolean success, RecceOfflineFile file) {
        if (callback != null) {
            callback.onResult(success);
        }
    }

    /**
     * Verifies the file and reports through CallbackResultListener; a failure or a null file
     * reports false directly.
     */
    public static void verifyFile(Context context, ResultCallback callback, RecceOfflineFile file, boolean success) {
        if (success && file != null) {
            file.verify(context, false, new CallbackResultListener(callback));
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Prefetches one business id and does nothing without a bean. It passes the local downloads to
     * deleteLocalOfflineFiles with the bean's white list, default version and offline count. It
     * reports as cache hits the versions of the files that call returns plus the preset files.
     * When prefetch is enabled it downloads white-list versions missing locally, and it always
     * ends with a preset copy of the default version.
     */
    private static void prefetchAllHorn(final Context context, final String businessId, RecceOfflineHornBusinessBean bean, long startTime) {
        if (bean == null) {
            return;
        }
        List<ResourceNameVersion> resourceNameVersions = new ArrayList<>();
        List<RecceOfflineFile2> localRecceOfflineFile2List = RecceOfflineFileManager.safeGetLocalOfflineFiles(context, businessId);

        List<RecceOfflineFile> noStoredRecceof3Files = new ArrayList<>();
        List<RecceOfflineFile2> noStoredRecceOfflineFile2 = RecceOfflineFileManager.deleteLocalOfflineFiles(context,
                localRecceOfflineFile2List, bean.getWhiteList(), bean.getDefaultVersion(), bean.getOfflineCount());
        if (noStoredRecceOfflineFile2 != null && noStoredRecceOfflineFile2.size() > 0) {
            noStoredRecceof3Files.addAll(noStoredRecceOfflineFile2);
        }

        List<RecceOfflineFilePreset> presetFileList = RecceOfflineFilePreset.getPresetFiles(context, businessId);
        if (presetFileList != null && presetFileList.size() > 0) {
            noStoredRecceof3Files.addAll(presetFileList);
        }

        List<String> allVersions = new ArrayList<>();
        // Versions are collected in the bean's sort order, and checkAvailable is called on each
        // file before its version is taken.
        if (noStoredRecceof3Files.size() > 0) {
            List<RecceOfflineFile> sortedList = RecceOfflineFileUtil.sortRecceOfflineFilesByBean(noStoredRecceof3Files, bean);
            for (RecceOfflineFile offlineFile : sortedList) {
                offlineFile.checkAvailable(context);
                allVersions.add(offlineFile.getVersion());
            }
        }
        RecceOfflinePrefetchReporter.reportCacheSuccess(context, businessId, allVersions, startTime, RecceOfflineManagerType.Horn);

        if (bean.isEnablePrefetch()) {
            try {
                // The delta is computed against the local list read before deleteLocalOfflineFiles
                // ran. Any exception here is logged and leaves the request list empty, so no
                // download starts.
                List<String> needToFetchVersionList = getDeltaVersions(localRecceOfflineFile2List, bean.getWhiteList());
                List<ResourceNameVersion> nameVersionList = buildNameVersions(businessId, needToFetchVersionList);
                resourceNameVersions.addAll(nameVersionList);
            } catch (Exception e) {
                Log.d(LOG_TAG, e.getMessage(), e);
            }
            Log.d(LOG_TAG, "prefetchResource: resourceNameVersions is " + resourceNameVersions);

            if (resourceNameVersions.size() != 0) {

                List<String> sucAllVersions = new ArrayList<>();
                for (ResourceNameVersion res : resourceNameVersions) {
                    sucAllVersions.add(res.getVersion());
                }
                RecceOfflinePrefetchReporter.logPrepareStart(context, businessId, sucAllVersions, RecceOfflineManagerType.Horn);
                final long fetchStart = System.currentTimeMillis();
                // Per-resource reporter: each success logs its own version, while a failure logs
                // only the reason, with a null version.
                ResourceReadyCallback fetchCallback = new ResourceReadyCallback() {
                    @Override
                    public void onReady(String path, String version, ResourceReadyCallback.RecceOfflineSource source) {
                        RecceOfflinePrefetchReporter.reportPrepareSuccess(context, businessId, version, startTime, fetchStart, RecceOfflineManagerType.Horn);
                    }

                    @Override
                    public void onError(String reason) {
                        RecceOfflinePrefetchReporter.logPrepareFail(context, businessId, null, reason, RecceOfflineManagerType.Horn);
                    }
                };

                fetchNameVersions(context, resourceNameVersions, fetchCallback);
            }
        }
        // Runs whether or not prefetch is enabled; with a null callback, its outcome is not
        // reported here.
        OfflinePresetManager.copyPresetByName(context, businessId, bean.getDefaultVersion(), null);
    }

    /**
     * Prefetch entry keyed by the bean's bundle name. It logs the request start, then runs the
     * prefetch on a Jarvis worker when called on the main thread, or inline otherwise.
     */
    public static void prefetchBundle(final Context context, final RecceOfflineHornBusinessBean bean) {
        if (bean == null) {
            return;
        }
        RecceOfflinePrefetchReporter.logRequestStart(context, bean.getBundleName(), bean.getWhiteList(), RecceOfflineManagerType.Horn);
        final long startTime = System.currentTimeMillis();
        if (isMainThread()) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    startHornPrefetch(context, bean.getBundleName(), bean, startTime);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            prefetchAllHorn(context, bean.getBundleName(), bean, startTime);
        }
    }

    /**
     * Returns the white-list versions that have no local download. With no local files it returns
     * the white list itself, possibly null. With local files but a null or empty white list it
     * returns null, which buildNameVersions treats as empty. For example, local 1.0 and 1.1 with
     * white list [1.1, 1.2] gives [1.2].
     */
    private static List<String> getDeltaVersions(List<RecceOfflineFile2> data, List<String> newData) {
        Log.d(LOG_TAG, "getDeltaVersions: localRecceOfflineFiles.size is " + (data != null ? data.size() : 0) + " whiteList.size is " + (newData != null ? newData.size() : 0));
        if (data == null || data.size() == 0) {
            return newData;
        }
        List<String> existVersions = new ArrayList<>();
        for (RecceOfflineFile2 file : data) {
            existVersions.add(file.version);
        }
        if (newData == null || newData.size() == 0) {
            return null;
        }
        List<String> needToDownloadedVersions = new ArrayList<>();
        for (String version : newData) {
            if (!existVersions.contains(version)) {
                needToDownloadedVersions.add(version);
            }
        }

        return needToDownloadedVersions;
    }

    /**
     * For each version, assigns businessId and then the version into the builder and adds the
     * built entry. Null or empty input gives an empty list.
     */
    private static List<ResourceNameVersion> buildNameVersions(String businessId, List<String> versions) {
        List<ResourceNameVersion> nameVersions = new ArrayList<>();
        if (versions == null || versions.size() == 0) {
            return nameVersions;
        }
        for (String version : versions) {
            ResourceNameVersion.a builder = new ResourceNameVersion.a();
            builder.a = businessId;
            builder.b = version;
            nameVersions.add(builder.a());
        }
        return nameVersions;
    }

    /**
     * Sends all entries in a single batch load; BatchFetchCallback reports each loaded resource
     * and saves it. A null or empty list returns without loading, after the loader has already
     * been looked up.
     */
    private static void fetchNameVersions(Context context, List<ResourceNameVersion> names, ResourceReadyCallback callback) {
        com.meituan.met.mercury.load.core.DDLoader loader = com.meituan.met.mercury.load.core.DDLoaderFactory.getLoader(loaderName);
        if (names == null || names.size() == 0) {
            return;
        }
        DDLoadParams params = new DDLoadParams(0);
        loader.batchLoadResources(names, params, new BatchFetchCallback(callback, context));
    }
}
