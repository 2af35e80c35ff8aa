/*
 * Manages offline bundles and their cached responses. An update asks a server for the latest
 * bundle of each requested scope and group, then either finishes, unregisters, or downloads a diff
 * or a full bundle. The download is unpacked into the scope directory and registered, and every
 * request is reported through notifyAndRemove. Space cleaning, scope clearing and retrying
 * leftover temp files all work on the same directories from FileUtil. They share CacheManager
 * records and the per-key ResourceRWGuarder flags, so a cache file is never deleted while it is
 * being written.
 */
package com.dianping.titans.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.offline.service.OfflineConfigManager;
import com.dianping.titans.offline.utils.OfflineReporter;
import com.dianping.titans.utils.Constants;
import com.sankuai.meituan.android.knb.e;
import com.sankuai.meituan.android.knb.j;
import com.sankuai.meituan.android.knb.util.f;
import com.sankuai.meituan.android.knb.v;
import com.sankuai.meituan.bundle.service.b;
import com.sankuai.meituan.bundle.service.c;
import com.sankuai.meituan.retrofit2.Response;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline响应数据管理 <br>
 * Bundle相关: triggerOfflineBundleUpdate、getOfflineBundleInfo()
 */
public final class OfflineResponseManager {
    private static final String TAG = "knb_orm";
    /**
     * ======================== 清理空间控制点 ========================
     */
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * Cleaning starts only when usage exceeds MAX_CACHE_SIZE, which is 100 MiB or 104,857,600
     * bytes. It stops as soon as usage falls below this value of 75 MiB or 78,643,200 bytes, so
     * one run frees at least about 25 MiB.
     */
    private static final long CLEAN_THRESHOLD_CACHE_SIZE = 75 * 1024 * 1024;

    /**
     * Error codes carried by SWException to request listeners; ERROR_BUNDLE_SUCCEED is the only
     * positive value.
     */
    public static final int ERROR_BUNDLE_INFO = 0;
    public static final int ERROR_BUNDLE_DOWNLOAD = -1;
    public static final int ERROR_BUNDLE_PARSE = -2;
    public static final int ERROR_BUNDLE_REGISTER = -4;
    public static final int ERROR_BUNDLE_OTHER = -5;
    public static final int ERROR_BUNDLE_AUTO_UNREGISTER = -6;
    public static final int ERROR_BUNDLE_SUCCEED = 1;

    /**
     * A null request returns false without reaching the list overload; otherwise the single
     * request is wrapped in a one-element list.
     */
    public static boolean triggerOfflineBundleUpdate(Context context, OfflineBundleRequest request) {
        return request != null && triggerOfflineBundleUpdate(context, Collections.singletonList(request));
    }

    /**
     * Returns false when the list is null or empty, when ServiceWorkerManager.createInstance
     * fails, or when e.a("switch_using_offline", true) returns false. Otherwise the result is what
     * j.a.b.c returns for the update task.
     */
    public static boolean triggerOfflineBundleUpdate(Context context, List<OfflineBundleRequest> requests) {
        if (requests == null || requests.isEmpty()) return false;
        //检测
        if (!ServiceWorkerManager.createInstance(context)) return false;

        j.a.b.a(context);

        boolean openOffline = e.a("switch_using_offline", true);
        if (!openOffline) {
            return false;
        }
        // The leftover-temp-file retry is passed to j.a.b.c before the update task, and its return
        // value is ignored.
        j.a.b.c(new RetryUpdateRunnable());
        return j.a.b.c(new OfflineBundleUpdateTask(requests));
    }

    /**
     * Nothing is scheduled if ServiceWorkerManager.createInstance fails. The whole cleanup runs
     * inside one Runnable, and any Throwable ends it silently unless v.e() is true.
     */
    public static void triggerSpaceClean(Context context) {

        if (!ServiceWorkerManager.createInstance(context)) return;
        j.a.b.b(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only loose files directly under the base dir are removed here; scope
                    // subdirectories are trimmed by size further down.
                    File baseDir = FileUtil.getBaseDir();
                    // delete plain files in the base dir
                    File[] files = baseDir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname.isFile();
                        }
                    });
                    if (files != null) {
                        for (File f : files) {
                            f.delete();
                        }
                    }
                    // Usage is measured after the loose files are gone, so it covers the
                    // directories only.
                    long usageSize = FileUtil.getFileSize(baseDir);
                    long tmpDirSize = FileUtil.getFileSize(FileUtil.getTmpDir());
                    // The temp dir size is subtracted at once, even though its deletion is handed
                    // off separately. For example, 130 MiB total with 10 MiB in tmp counts as 120
                    // MiB.
                    if (tmpDirSize > 0) {
                        j.a.b.c(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FileUtil.deleteFileForce(FileUtil.getTmpDir());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        usageSize -= tmpDirSize;
                    }
                    // Scopes are visited in the order getScopeUsage returns them. Each scope first
                    // loses its cache files, then its bundle directory, and the loop stops when
                    // usage drops under the threshold. For example, with 120 MiB used, removing 20
                    // MiB of cache files leaves 100 MiB, which is not below 75 MiB. Removing 30
                    // MiB of bundle files then leaves 70 MiB, and the loop stops.
                    if (usageSize > MAX_CACHE_SIZE) {
                        // 超过上限的测试，进行缓存清理
                        final CacheManager cacheManager = CacheManager.getInstance();
                        for (String scope : cacheManager.getScopeUsage()) {
                            // 删除离线缓存文件
                            usageSize -= deleteScopeCacheFile(scope, false);
                            if (usageSize < CLEAN_THRESHOLD_CACHE_SIZE) {
                                break;
                            }
                            // 删除 bundle zip文件以及解压后的文件
                            usageSize -= deleteScopeCacheFile(scope, true);
                            if (usageSize < CLEAN_THRESHOLD_CACHE_SIZE) {
                                break;
                            }
                            // The usage record is removed only when both deletions left usage at
                            // or above the threshold; a scope that triggered the break keeps its
                            // record.
                            cacheManager.removeUsage(scope);
                        }
                    }
                } catch (Throwable e) {
                    if (v.e()) {
                        Log.e(TAG, null, e);
                    }
                }
            }
        });
    }

    /**
     * Returns the number of bytes counted as freed, or 0 when the scope dir does not exist. Bundle
     * bytes are counted before their deletion is handed to j.a.b.c, while cache file bytes count
     * only when delete() returns true.
     */
    private static long deleteScopeCacheFile(String scope, boolean forBundle) throws IOException {
        long deleteSize = 0;
        File scopeDir = FileUtil.getScopeDir(scope);
        if (!scopeDir.exists()) {
            return 0;
        }
        if (forBundle) {
            final File bundleDir = FileUtil.getOfflineBundleDir(scope);
            deleteSize += FileUtil.getFileSize(bundleDir);
            j.a.b.c(new Runnable() {
                @Override
                public void run() {
                    FileUtil.deleteFileForce(bundleDir);
                }
            });
        }

        // clean for web apps
        File[] scopeFiles = scopeDir.listFiles();
        // Subdirectories are skipped, so only flat cache files in the scope dir are deleted by
        // this loop.
        for (final File cacheFile : scopeFiles) {
            if (cacheFile.isDirectory()) {
                continue;
            }
            final String cacheKey = cacheFile.getName();
            final long cacheSize = cacheFile.length();
            // The same per-key guard is used by write2cacheWithCloseStream. A key whose first
            // checkAndSetWrite(key, false, true) call returns false is skipped, so it is neither
            // deleted nor counted.
            if (ResourceRWGuarder.checkAndSetWrite(cacheKey, false, true)) {
                try {
                    // The length is read before deletion, because afterwards it would be 0. The
                    // CacheManager record is dropped only with its file, keeping the two
                    // consistent.
                    if (cacheFile.delete()) {
                        deleteSize += cacheSize;
                        CacheManager.getInstance().removeCacheInfo(scope, cacheKey);
                    }
                } finally {
                    // Done in finally so the flag is reset with (true, false) even if deletion or
                    // record removal throws.
                    ResourceRWGuarder.checkAndSetWrite(cacheKey, true, false);
                }
            }
        }

        return deleteSize;
    }

    // ----------- end triggerSpaceClean ------------

    public static void clearScopeAsync(final String scope) {
        // Deletes both the bundle dir and the cache files of the scope; the byte count is
        // discarded and failures are only logged when v.e() is true.
        j.a.b.b(new Runnable() {
            @Override
            public void run() {
                try {
                    deleteScopeCacheFile(scope, true);
                } catch (Throwable e) {
                    if (v.e()) {
                        Log.e(TAG, null, e);
                    }
                }
            }
        });
    }

    /**
     * Returns null for an empty scope, when no bundle is stored, or when the stored hash is empty.
     * Otherwise the stored scope, group, hash and size are copied into a new OfflineBundleInfo.
     */
    public static OfflineBundleInfo getOfflineBundleInfo(String scope) {
        if (TextUtils.isEmpty(scope)) return null;
        NetResult.OfflineBundle offlineBundle = CacheManager.getInstance().getOfflineBundleInfo(scope);
        if (offlineBundle == null || TextUtils.isEmpty(offlineBundle.hash)) return null;
        return new OfflineBundleInfo(offlineBundle.scope,
                offlineBundle.group, offlineBundle.hash, offlineBundle.size);
    }

    /**
     * True when there is no cache record for the URL's key in that scope, or when the info's stamp
     * is newer. For example, a stamp of 200 against a cached stamp of 150 gives true, while 150
     * against 150 gives false.
     */
    private static boolean isOfflineResponseYounger(NetResult.OfflineBundleResponseInfo info, String cacheKeyFragment) {
        if (info == null) return false;
        CacheInfo cacheInfo = CacheManager.getInstance().getCacheInfo(cacheKeyFragment, FileUtil.getCacheKey(info.url, false));
        return cacheInfo == null || info.stamp > cacheInfo.stamp;
    }

    /**
     * Writes the stream to the scope dir under the info's key, then saves the info, and returns
     * true only if both finish without throwing. The stream is closed in the outer finally on
     * every path, including when the guard refuses the key.
     */
    public static boolean write2cacheWithCloseStream(InputStream response, CacheInfo offlineBundleCacheInfo) {
        boolean success = false;
        try {
            final String cacheKeyFragment = offlineBundleCacheInfo.scope;
            final String cacheKey = offlineBundleCacheInfo.key;

            // If the guard refuses the key, nothing is written and the result is false.
            if (!ResourceRWGuarder.checkAndSetWrite(cacheKey, false, true)) {
                return false;
            }

            try {
                File cacheFile = new File(FileUtil.getScopeDir(cacheKeyFragment), cacheKey);
                FileUtil.writeFileWithClose(cacheFile, response);

                // The record is saved only after the file write succeeds, so a failed write leaves
                // no cache info pointing at the file.
                CacheManager.getInstance().saveCacheInfo(offlineBundleCacheInfo);
                success = true;
            } catch (Throwable e) {
                if (v.e()) {
                    Log.e(TAG, null, e);
                }
            } finally {
                // The guard flag is reset whether the write succeeded or threw.
                ResourceRWGuarder.checkAndSetWrite(cacheKey, true, false);
            }
        } finally {
            Util.closeCloseable(response);
        }
        return success;
    }

    /**
     * One update run for a batch of requests. The run fetches bundle info, then starts one
     * download per request, and each request is finished exactly where notifyAndRemove takes it
     * out of the map.
     */
    private static class OfflineBundleUpdateTask implements Runnable {
        /**
         * The map is used as a set of pending requests; its values are always null. Emptiness
         * means every request has been reported.
         */
        public HashMap<OfflineBundleRequest, Object> requests;
        public Api api;
        /**
         * Set at the start of run and used to report the elapsed update time for each finished
         * request.
         */
        public long startStamp;

        /**
         * Each request gets a report for step 3 when queued. A Retrofit Api is created from the
         * ServiceWorkerManager instance, so that instance must already exist.
         */
        public OfflineBundleUpdateTask(List<OfflineBundleRequest> requests) {
            this.requests = new HashMap<>();
            for (int i = 0, size = requests.size(); i < size; i++) {
                this.requests.put(requests.get(i), null);
                OfflineReporter.reportOfflineUpdateStep(3, requests.get(i).getScope());
            }
            this.api = ServiceWorkerManager.getInstance().getRetrofit().create(Api.class);
        }

        /**
         * Iterates over a copy because notifyAndRemove removes entries from requests while the
         * loop runs.
         */
        private void notifyAndRemoveAll(Throwable e) {
            if (requests.isEmpty()) return;
            for (OfflineBundleRequest request : new HashSet<>(requests.keySet())) {
                notifyAndRemove(request, e);
            }
        }

        /**
         * A null error means success. For example, a diff update that failed reports patch 1 and
         * status 1, along with downloadSize and the time since startStamp.
         */
        private void notifyAndRemove(OfflineBundleRequest request, Throwable e) {
            if (v.e() && e != null) {
                Log.e(TAG, request.scope + "-" + request.group + " update error:" + e.getMessage());
            }
            // Only auto-registered scopes are unregistered on error, so a failed update does not
            // leave a stale registration.
            if (request.autoRegister && e != null) {
                // 更新出错时注销该 scope
                ServiceWorkerManager.getInstance().unregister(request.scope);
            }
            if (request.listener != null) {
                request.listener.onFinished(request, e);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("scope", request.scope);
            params.put("group", request.group);
            params.put("patch", request.isDiffUpdate ? 1 : 0);
            params.put("status", e == null ? 0 : 1);
            f.a("titansx-bundle", params, request.downloadSize);
            f.a("Bundle.Update", System.currentTimeMillis() - startStamp);
            // Removing the request last keeps it findable by findRequest until all reporting for
            // it is done.
            requests.remove(request);
        }

        /**
         * Patches the cached bundle, identified by request.hash from fetchLastBundleInfo, with the
         * server diff to produce the bundle with bundle.hash.
         */
        private void diffFlow(String referenceUrl, final NetResult.OfflineBundle bundle, final OfflineBundleRequest request) throws IOException {
            b diffListener = new b();
            diffListener.b = bundle.diff.hash;
            diffListener.c = bundle.diff.url;
            diffListener.d = bundle.diff.size;
            b referenceListener = new b();
            referenceListener.b = request.hash;

            b bundleListener = new b();
            bundleListener.b = bundle.hash;
            com.sankuai.meituan.bundle.service.e optional = new com.sankuai.meituan.bundle.service.e();
            optional.b = true;
            c.a(100, diffListener, bundleListener, referenceListener, optional,
                    new c.a() {
                        @Override
                        public void onFailed(int errorCode) {
                            int errorCodeReport;
                            // Library error codes 1, 5 and 8 are mapped to report codes 60, 62 and
                            // 61; any other code reports -1. Any failure ends the request with
                            // ERROR_BUNDLE_PARSE.
                            switch (errorCode) {
                                case 1:
                                    errorCodeReport = 60;
                                    break;
                                case 5:
                                    errorCodeReport = 62;
                                    break;
                                case 8:
                                    errorCodeReport = 61;
                                    break;
                                default:
                                    errorCodeReport = -1;
                            }
                            OfflineReporter.reportOfflineUpdateStep(6, request.getScope(), errorCodeReport);
                            Log.e(TAG, "onFailed" + errorCode);
                            notifyAndRemove(request, new SWException(ERROR_BUNDLE_PARSE, "patch failed"));
                        }

                        @Override
                        public void onSuccess(File output) {
                            Log.e(TAG, "onSuccess: " + output);
                            OfflineReporter.reportOfflineUpdateStep(6, request.getScope(), 0);
                            // A successful patch goes through the same unpack path as a full
                            // download.
                            parseAndSave(bundle, request, output);
                        }
                    });
        }

        /**
         * Downloads the full bundle by hash and URL, passing the stored zip0Hash as the reference.
         */
        private void bundleFlow(final NetResult.OfflineBundle bundle, final OfflineBundleRequest request) throws IOException {
            b bundleListener = new b();
            bundleListener.b = bundle.hash;
            bundleListener.c = bundle.url;
            b referenceListener = new b();
            referenceListener.b = bundle.zip0Hash;
            com.sankuai.meituan.bundle.service.e optional = new com.sankuai.meituan.bundle.service.e();
            optional.b = true;
            c.a(100, bundleListener, referenceListener, optional,
                    new c.a() {
                        @Override
                        public void onFailed(int errorCode) {
                            int errorCodeReport;
                            // Unlike diffFlow, code 8 is not mapped here, so it reports -1. Any
                            // failure ends the request with ERROR_BUNDLE_DOWNLOAD.
                            switch (errorCode) {
                                case 1:
                                    errorCodeReport = 60;
                                    break;
                                case 5:
                                    errorCodeReport = 62;
                                    break;
                                default:
                                    errorCodeReport = -1;
                            }
                            OfflineReporter.reportOfflineUpdateStep(6, request.getScope(), errorCodeReport);
                            if (v.e()) {
                                Log.e(TAG, "onFailed" + errorCode);
                            }
                            notifyAndRemove(request, new SWException(ERROR_BUNDLE_DOWNLOAD, "bundle failed ;errCode=" + errorCode));
                        }

                        @Override
                        public void onSuccess(File output) {
                            if (v.e()) {
                                Log.e(TAG, "onSuccess: " + output);
                            }
                            OfflineReporter.reportOfflineUpdateStep(6, request.getScope(), 0);
                            parseAndSave(bundle, request, output);
                        }
                    });
        }

        /**
         * Replaces the scope dir with the downloaded output, then parses it. Each response gets a
         * cache record, and the configs are registered when autoRegister is set. Any exception
         * reports -1 and ends the request with ERROR_BUNDLE_PARSE.
         */
        private void parseAndSave(NetResult.OfflineBundle bundle, OfflineBundleRequest request, File output) {
            try {
                String scope = request.scope;

                File scopeDir = FileUtil.getScopeDir(scope);
                // The old scope dir is removed first so the rename into its place can succeed.
                if (scopeDir.exists()) {
                    FileUtil.deleteFileForce(scopeDir);
                }
                output.renameTo(scopeDir);
                OfflineBundleParser.parse(scope, request.group, scopeDir, new OfflineBundleParser.ICallback() {
                    @Override
                    public void onResponse(NetResult.OfflineBundleResponseInfo responseInfo, File output) {
                        CacheManager cacheManager = CacheManager.getInstance();
                        CacheInfo cacheInfo = responseInfo.asCacheInfo();
                        cacheManager.saveCacheInfo(cacheInfo);
                        output.renameTo(new File(output.getParent(), cacheInfo.key));
                    }

                    @Override
                    public void onFinish(List<ServiceConfig> configs) {
                        if (request.autoRegister) {
                            if (!ServiceWorkerManager.getInstance().register(request.scope, configs)) {
                                notifyAndRemove(request, new SWException(ERROR_BUNDLE_REGISTER, "register failed"));
                                OfflineReporter.reportOfflineUpdateStep(7, scope, 70);
                            }
                        }
                        OfflineReporter.reportOfflineUpdateStep(7, scope, 0);
                    }
                });
                // The bundle info, including zip0Hash, is stored here; fetchLastBundleInfo reads
                // it to offer a diff on the next update.
                CacheManager.getInstance().saveOfflineBundleInfo(scope, bundle);
                notifyAndRemove(request, null);
            } catch (Exception e) {
                OfflineReporter.reportOfflineUpdateStep(7, request.scope, -1);
                notifyAndRemove(request, new SWException(ERROR_BUNDLE_PARSE, e));
            }
        }

        /**
         * Builds a single request listing scope, group and hash for each pending request, then
         * posts it. On success it fills results and returns true. Any failure in the response ends
         * every remaining request with ERROR_BUNDLE_INFO and returns false.
         */
        private boolean fetchLastBundleInfo(List<NetResult.OfflineBundle> results) throws IOException, JSONException {
            //向 Server 查询Bundle最新信息
            CacheManager cacheManager = CacheManager.getInstance();

            SWException error = null;
            JSONArray dataArr = new JSONArray();
            // Iterates over a copy because requests with an empty scope are removed inside the
            // loop.
            for (OfflineBundleRequest request : new ArrayList<>(requests.keySet())) {
                String scope = request.scope;
                if (TextUtils.isEmpty(scope)) {
                    notifyAndRemove(request, new RuntimeException("empty scope"));
                    continue;
                }
                String group = request.group;
                // The default group is written back to the request so that findRequest can match
                // the group the server echoes.
                if (TextUtils.isEmpty(group)) {
                    group = "default";
                    request.group = group;
                }
                NetResult.OfflineBundle offlineBundle = cacheManager.getOfflineBundleInfo(scope);
                // A hash is sent only when a bundle is stored and c.a(100, referenceListener)
                // returns true; otherwise null is sent and a full bundle is expected.
                String hash = offlineBundle == null ? null : offlineBundle.zip0Hash;
                if (!TextUtils.isEmpty(hash)) {
                    b referenceListener = new b();
                    referenceListener.b = hash;
                    if (!c.a(100, referenceListener)) {
                        hash = null;
                    }
                }
                // The diff mode is decided per request here; run may still fall back to a full
                // download if the server returns no diff URL.
                request.isDiffUpdate = !TextUtils.isEmpty(hash);
                request.hash = hash;
                JSONObject json = new JSONObject();
                json.put("scope", scope);
                json.put("group", group);
                json.put("hash", hash);
                dataArr.put(json);
            }
            JSONObject params = new JSONObject();
            params.put("data", dataArr);
            // The endpoint depends on v.e() and com.sankuai.meituan.android.knb.util.b.a.b.a();
            // Constants.BUNDLE_URL is used only when both are false.
            String url = v.e() || com.sankuai.meituan.android.knb.util.b.a.b.a()
                    ? "http://bundle-server.staging.example/bundles/v2" : Constants.BUNDLE_URL;
            // The call runs synchronously on the current thread; an IOException propagates to run,
            // which fails all requests.
            Response<NetResult.OfflineBundleResult> response = api.getOfflineBundles(url, params).execute();
            NetResult.OfflineBundleResult offlineBundleResult = null;
            // The checks run in order: no response, then HTTP failure, then empty body, then
            // status other than 1, then a null result list. The first match becomes the error.
            if (response == null) {
                error = new SWException(ERROR_BUNDLE_INFO, "no response");
            } else if (!response.isSuccessful()) {
                error = new SWException(ERROR_BUNDLE_INFO, "server failed: " + response.code());
            } else {
                offlineBundleResult = response.body();
                if (offlineBundleResult == null) {
                    error = new SWException(ERROR_BUNDLE_INFO, "no bundle");
                } else if (offlineBundleResult.status != 1) {
                    error = new SWException(ERROR_BUNDLE_INFO, "status error: " + offlineBundleResult.status);
                } else if (offlineBundleResult.result == null) {
                    error = new SWException(ERROR_BUNDLE_INFO, "no result");
                }
            }
            if (error != null) {
                notifyAndRemoveAll(error);
                return false;
            }
            // Entries from the server may name scopes that were not requested; run skips them
            // through findRequest.
            results.addAll(offlineBundleResult.result);
            return true;
        }

        /**
         * Linear search over pending requests; returns null for unknown or already finished pairs.
         * It relies on scope and group being non-null, which fetchLastBundleInfo ensures.
         */
        private OfflineBundleRequest findRequest(String scope, String group) {
            for (OfflineBundleRequest request : requests.keySet()) {
                if (request.scope.equals(scope) && request.group.equals(group)) {
                    return request;
                }
            }
            return null;
        }

        @Override
        public void run() {
            try {
                startStamp = System.currentTimeMillis();
                List<NetResult.OfflineBundle> results = new ArrayList<>(requests.size());
                // Returns early after fetchLastBundleInfo has already reported every request.
                if (!fetchLastBundleInfo(results)) return;
                for (int i = 0, size = results.size(); i < size; i++) {
                    NetResult.OfflineBundle offlineBundle = results.get(i);
                    String scope = offlineBundle.scope;
                    String group = offlineBundle.group;

                    OfflineBundleRequest request = findRequest(scope, group);
                    if (request == null) {
                        continue;
                    }
                    // The last-update time is recorded for any matched scope, whatever status the
                    // server returned.
                    OfflineConfigManager.setLastUpdateByScope(request.scope);

                    // Status 0 finishes the request as a success with no download. Status -1
                    // unregisters the scope and ends the request with ERROR_BUNDLE_AUTO_UNREGISTER
                    // and a succeeded or failed message. Any other status starts a download.
                    if (offlineBundle.status == 0) {
                        // 命中远端缓存
                        OfflineReporter.reportOfflineUpdateStep(4, offlineBundle.scope, 40);
                        notifyAndRemove(request, null);
                    } else if (offlineBundle.status == -1) {
                        // 解绑
                        OfflineReporter.reportOfflineUpdateStep(4, offlineBundle.scope, 42);
                        String status = ServiceWorkerManager.getInstance().unregister(offlineBundle.scope) ?
                                "succeed" : "failed";
                        notifyAndRemove(request, new SWException(ERROR_BUNDLE_AUTO_UNREGISTER, status));
                    } else {
                        OfflineReporter.reportOfflineUpdateStep(4, offlineBundle.scope, 41);
                        // BundleUpdate
                        NetResult.OfflineBundleDiff diff = offlineBundle.diff;
                        // If no diff URL is given, the request falls back to a full download, and
                        // isDiffUpdate is cleared so the report shows patch 0.
                        if (request.isDiffUpdate && (diff == null || TextUtils.isEmpty(diff.url))) {
                            // API没有给diff数据的时候，降级普通流程
                            request.isDiffUpdate = false;
                        }
                        OfflineReporter.reportOfflineUpdateStep(5, request.getScope());
                        if (request.isDiffUpdate) {
                            diffFlow(diff.url, offlineBundle, request);
                        } else {
                            bundleFlow(offlineBundle, request);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any throw, including an IOException from a flow, ends every request still
                // pending with that error.
                notifyAndRemoveAll(e);
            }
        }
    }

    /**
     * Handles files left in the temp dir. Each file with readable info whose response is still
     * newer than the cache gets another write attempt, and the file is kept only if that write
     * fails. All other files are deleted, and the info file is rewritten with just the kept
     * entries.
     */
    private static class RetryUpdateRunnable implements Runnable {
        @Override
        public void run() {
            try {
                File tmpDir = FileUtil.getTmpDir();
                File[] remains = tmpDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        // Files whose names start with "off-bundle-" are excluded, so they are
                        // neither retried nor deleted here.
                        return !filename.startsWith("off-bundle-");
                    }
                });

                // When there is nothing left to retry, the whole temp dir is removed, including
                // its info file.
                if (remains == null || remains.length < 1) {
                    // 没有需要续存的缓存文件，清理缓存文件夹 & info
                    FileUtil.deleteFileForce(tmpDir);
                } else {
                    File offlineBundleInfoFile = FileUtil.getTmpOfflineBundleInfoFile();

                    // The info file maps each file name to a JSON string of its response info; any
                    // read or parse failure aborts the retry and is only logged.
                    JSONObject infoMap = new JSONObject(FileUtil.readFile(offlineBundleInfoFile));
                    JSONObject newInfoMap = new JSONObject();
                    for (File remain : remains) {
                        NetResult.OfflineBundleResponseInfo info = Util.fromJson(
                                infoMap.optString(remain.getName()),
                                NetResult.OfflineBundleResponseInfo.class);
                        boolean delete = true;

                        // A file is kept only if its info parses, its response is newer than the
                        // cache, and the write fails. For example, a newer response that writes
                        // successfully is deleted here because it now lives in the cache.
                        if (info == null) {
                            delete = true;
                        } else if (isOfflineResponseYounger(info, info.scope)
                                && !write2cacheWithCloseStream(new FileInputStream(remain), info.asCacheInfo())) {
                            // no delete
                            newInfoMap.put(remain.getName(), info.toString());
                            delete = false;
                        }

                        if (delete) {
                            remain.delete();
                        }
                    }
                    // The info file is rewritten even when newInfoMap is empty, so entries for
                    // deleted files do not survive.
                    FileUtil.writeFile(FileUtil.getTmpOfflineBundleInfoFile(), newInfoMap.toString());

                    if (newInfoMap.length() > 0) {
                        Log.w(TAG, "retry remain: " + newInfoMap);
                    }
                }
            } catch (Exception e) {
                if (v.e()) {
                    Log.e(TAG, null, e);
                }
            }
        }
    }
}
