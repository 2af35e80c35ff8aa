/*
 * Deletes stale on-disk versions of MRN bundle files, plus code-cache and attachment entries that
 * match no known bundle version, then reports how many bytes were freed. A per-framework config,
 * read once into bundleConfigs, gates the work with an enable flag and a whitelist of bundle
 * names. A lock flag read from storage can also stop it. On first use the mrn_dio directory is
 * scanned into bundleInfoMap, grouping files by the name before their last underscore, and later
 * calls reuse that map. scheduleClean runs the full pass on a background thread, while
 * cleanBundleVersions removes the other versions of one named bundle.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.common.utils.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MrnBundleCleaner {
    public static final String TAG = "PostDownloadCleaner";

    public static final String CODE_CACHE_DIR = "/files/cips/common/mrn_cache/assets/code_cache";
    public static final String MRN_DEFAULT_ATTACHMENT_DIR = "/files/cips/common/mrn_default/assets/mrn_attachment";
    public static final String FRAMEWORK_MRN = "mrn";

    public static final String MULTI_VERSION_CLEAN = "multiVersionClean";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-framework settings parsed from the multiVersionClean config. This stays null until a
     * non-empty config is read, so getBundleConfig tries loading again on every call until then.
     */
    public static volatile Map<String, CleanContext.DioConfig> bundleConfigs;

    /**
     * Maps each bundle name to the files found for it in mrn_dio. It is built once, on the first
     * clean that needs it, and is not rebuilt anywhere in this class.
     */
    public static volatile ConcurrentHashMap<String, List<BundleInfo2>> bundleInfoMap;

    /**
     * Latches to true the first time storage reports the bundles as locked; after that
     * isBundleLocked stops reading storage and keeps returning true.
     */
    public static volatile boolean bundleLocked;

    // 清理指定bundle的其他版本
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String cleanBundleVersions(Context context, String type, String bundleName, String bundleVersion) {
        Object[] objArr = {context, type, bundleName, bundleVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it and its result is
        // returned instead of the body below; the other methods open with the same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82010e06adb8526575f2a7bcfe0ccebb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82010e06adb8526575f2a7bcfe0ccebb");
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(bundleName)) {
            if (TextUtils.equals(type, String.valueOf(1)) || TextUtils.equals(type.toLowerCase(), FRAMEWORK_MRN)) {
                return MrnBundleCleaner.cleanOtherVersions(context, bundleName, bundleVersion);
            }
            return null;
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static synchronized String cleanOtherVersions(Context context, String filterBundleName, String bundleVersion) {
        Object[] objArr = {context, filterBundleName, bundleVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f15ee0bec2ef10e9e7d00c843588c24b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f15ee0bec2ef10e9e7d00c843588c24b");
        }
        if (isBundleLocked(context)) {
            return null;
        }
        CleanContext.DioConfig bundleConfig = MrnBundleCleaner.getBundleConfig(FRAMEWORK_MRN);
        if (bundleConfig == null || !bundleConfig.enabled) {
            return null;
        }
        if (bundleConfig.whitelist != null && bundleConfig.whitelist.contains(filterBundleName)) {
            return null;
        }
        // Builds the index lazily here because this call may come before any full pass has run.
        if (bundleInfoMap == null) {
            bundleInfoMap = new ConcurrentHashMap<>();
            MrnBundleCleaner.loadBundleFiles(context, "/files/cips/common/mrn_default/assets/mrn_dio", bundleInfoMap);
        }
        List<MrnBundleCleaner.BundleInfo2> bundleInfoList = bundleInfoMap.get(filterBundleName);
        if (!CollectionUtils.isEmpty(bundleInfoList)) {
            JSONObject deleteDetail = new JSONObject();
            long delete = 0, deleteFailed = 0;
            for (MrnBundleCleaner.BundleInfo2 bundleItem : bundleInfoList) {
                try {
                    String bundleFile = bundleItem.filePath;
                    File file = new File(bundleFile);
                    // The version being kept is matched by name prefix: for bundle "foo" and
                    // version "2.1", every file whose name starts with "foo_2.1" is skipped, which
                    // includes "foo_2.10".
                    if (file.getName().startsWith(filterBundleName + "_" + bundleVersion)) {
                        continue;
                    }
                    long fileSize = file.length();
                    // Only files last accessed before the configured threshold are deleted.
                    // Recently used files add their length to deleteFailed, so that total counts
                    // bytes kept for recency.
                    if (DioAccessTracker.getLastAccessTimeMillis(file) < StorageCleanConfig.lastAccessThreshold) {
                        XLog.i(TAG, "mrnMultiVersionClean deleteFile:", bundleFile);
                        long deleteSize = FileDeleter.deleteFile(file);
                        delete += deleteSize;
                        deleteDetail.put(file.getName(), deleteSize);
                    } else {
                        deleteFailed += fileSize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A result is built only if some bytes were deleted or kept; a list made only of the
            // requested version, or only of zero-length files, yields null.
            if (delete > 0 || deleteFailed > 0) {
                try {
                    deleteDetail.put("delete", delete);
                    deleteDetail.put("deleteFailed", deleteFailed);
                    return deleteDetail.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return null;
    }

    @RequiresApi(api = 26)
    private static synchronized void loadBundleFiles(Context context, String dir, ConcurrentHashMap<String, List<BundleInfo2>> bundleInfoMap) {
        Object[] objArr = {context, dir, bundleInfoMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ea524d0a928c20b9315e20e099d1e6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ea524d0a928c20b9315e20e099d1e6e2");
            return;
        }
        File directory = FileMetricsUtil.getAppDataDir(context);
        File portalDictionaryFile = new File(directory.getAbsolutePath() + dir);
        if (!portalDictionaryFile.exists() || !portalDictionaryFile.isDirectory()) {
            return;
        }
        File[] files = portalDictionaryFile.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            if (!DioAccessTracker.isDioFile(file)) {
                continue;
            }
            String fileName = file.getName();

            // The file name is split at its last underscore. For example, "a_b_1.2.3.x" gives
            // bundle "a_b" and version "1.2.3", the text between that underscore and the last dot.
            // A name with no underscore, or one only at index 0, is ignored.
            int fromIndex = fileName.lastIndexOf("_");
            if (fromIndex > 0) {
                String bundleName = fileName.substring(0, fromIndex);
                String bundleVersion = null;
                int endIndex = fileName.lastIndexOf(".");
                // The pre-increment steps past the underscore. The version is taken only if the
                // last dot comes after it; for "foo_.x" the index 4 equals the dot's index, so the
                // version stays null.
                if (endIndex > ++fromIndex) {
                    bundleVersion = fileName.substring(fromIndex, endIndex);
                }
                List<MrnBundleCleaner.BundleInfo2> bundleInfoList = bundleInfoMap.get(bundleName);
                // The list is a plain ArrayList, created the first time a bundle name appears;
                // filling happens under the class lock.
                if (bundleInfoList == null) {
                    bundleInfoList = new ArrayList<>();
                    bundleInfoMap.put(bundleName, bundleInfoList);
                }
                bundleInfoList.add(new MrnBundleCleaner.BundleInfo2(bundleName, bundleVersion, file.getAbsolutePath()));
            }
        }
    }

    /**
     * Schedule clean.
     *
     * @param context the context
     * @param delay   the delay
     */
    public static void scheduleClean(final Context context, long delay) {
        Object[] objArr = {context, new Long(delay)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fabb6f8a86ecde7c02f17c59bf9ad28c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fabb6f8a86ecde7c02f17c59bf9ad28c");
            return;
        }
        Jarvis.newSingleThreadScheduledExecutor("cleanMrnMultiVersion").schedule(new Runnable() {
            @Override
            public void run() {
                // Saves the current priority so the finally block can restore it after the pass
                // runs at background priority.
                int priority = Process.getThreadPriority(Process.myTid());

                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // clean itself has no API check, so the level 26 requirement of the pass is
                    // enforced here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        clean(context);
                    }
                } finally {
                    // 恢复线程优先级
                    Process.setThreadPriority(priority);
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the full pass directly on the caller's thread; unlike scheduleClean it does no
     * API-level check first.
     */
    public static void clean(Context context) {
        cleanAllMrnVersions(context);
    }

    @RequiresApi(api = 26)
    private static synchronized void cleanAllMrnVersions(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d637254e19299ecc68bb8a7040c28ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d637254e19299ecc68bb8a7040c28ac");
            return;
        }
        if (isBundleLocked(context)) {
            return;
        }
        CleanContext.DioConfig bundleConfig = getBundleConfig(FRAMEWORK_MRN);
        if (bundleConfig == null || !bundleConfig.enabled) {
            return;
        }
        //获取白名单
        List<String> whitelist = bundleConfig.whitelist;
        if (bundleInfoMap == null) {
            bundleInfoMap = new ConcurrentHashMap<>();
            MrnBundleCleaner.loadBundleFiles(context, "/files/cips/common/mrn_default/assets/mrn_dio", bundleInfoMap);
        }
        long delete = 0, deleteFailed = 0;
        JSONObject deleteDetail = new JSONObject();
        for (Map.Entry<String, List<BundleInfo2>> uniqueBundleInList : bundleInfoMap.entrySet()) {
            String bundleName = uniqueBundleInList.getKey();
            if (whitelist != null && whitelist.contains(bundleName)) {
                continue;
            }
            List<BundleInfo2> bundleInfoList = uniqueBundleInList.getValue();
            // A bundle with a single file has no older version, so it is left alone.
            if (bundleInfoList.size() <= 1) {
                continue;
            }
            // Sorts ascending by version so the last element is the highest. Collections.sort is
            // stable, so among versions that compare equal, the one scanned later counts as
            // latest.
            Collections.sort(bundleInfoList);
            BundleInfo2 latestVersionBundle = bundleInfoList.get(bundleInfoList.size() - 1);
            XLog.i(TAG, "initMRNClean latestVersionBundle:", latestVersionBundle, "，bundleInfoList:", bundleInfoList);

            //遍历清理
            for (BundleInfo2 bundleItem : bundleInfoList) {
                try {

                    String bundleFile = bundleItem.filePath;
                    File file = new File(bundleFile);
                    long fileSize = file.length();
                    // Compared by identity, so the latest entry is always kept whatever its age.
                    // Any other file is deleted only if its last access is before the threshold;
                    // otherwise its size goes to deleteFailed.
                    if (bundleItem != latestVersionBundle && DioAccessTracker.getLastAccessTimeMillis(file) < StorageCleanConfig.lastAccessThreshold) {
                        XLog.i(TAG, "initMRNClean deleteFile:", bundleFile);/*bundleFile为文件路径*/
                        long deleteSize = FileDeleter.deleteFile(file);
                        delete += deleteSize;
                        deleteDetail.put(file.getName(), deleteSize);
                    } else {
                        deleteFailed += fileSize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The cache sweeps check entries against the index, which still holds files deleted above.
        // Caches for those versions are therefore kept in this pass.
        File directory = FileMetricsUtil.getAppDataDir(context);
        long codeCacheDeleteSize = 0;

        File attachmentPortalDictionary = new File(directory.getAbsolutePath() + MRN_DEFAULT_ATTACHMENT_DIR);
        codeCacheDeleteSize += removeUnusedCodeCache(attachmentPortalDictionary, bundleInfoMap, deleteDetail);

        File codecachePortalDictionary = new File(directory.getAbsolutePath() + CODE_CACHE_DIR);
        codeCacheDeleteSize += removeUnusedCodeCache(codecachePortalDictionary, bundleInfoMap, deleteDetail);
        delete += codeCacheDeleteSize;

        // The report is skipped only when no bytes were freed and the detail map is empty. A
        // zero-byte deletion still adds a detail entry and so still triggers a report.
        if (delete <= 0 && deleteDetail.length() <= 0) {
            XLog.i(TAG, "initMRNClean delete nothing");
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        tags.put("framework", FRAMEWORK_MRN);
        tags.put("deleteFailedSum", deleteFailed);
        // The event carries the total bytes freed and a deleteFailedSum tag, and the per-file
        // detail goes with it as a JSON string. The freed size is then recorded against the
        // current date.
        AppContextHolder.reportEventFull(MULTI_VERSION_CLEAN, "", delete, tags, false, "m2", deleteDetail.toString());
        CIPSStrategy.recordCleanSize(TimeUtil.currentSysDate(), delete);
    }

    /**
     * Deletes each entry named "<bundle>_<suffix>" unless some indexed "bundleName_version" for
     * that bundle starts with the entry's full name. For example, entry "foo_1.2" is kept if foo
     * has version "1.2" or "1.2.5", but "foo_1.2.js" is not kept for version "1.2". Entries of
     * unknown bundles are deleted, and names with no underscore past index 0 are left alone. The
     * method returns the total bytes freed, 0 if the directory is missing or empty.
     */
    private static long removeUnusedCodeCache(File codeCacheFile, ConcurrentHashMap<String, List<BundleInfo2>> bundleInfoMap, JSONObject deleteDetail) {
        Object[] objArr = {codeCacheFile, bundleInfoMap, deleteDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3dc32946d6081adecf43224a9320f9f8", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3dc32946d6081adecf43224a9320f9f8")).longValue();
        }
        long delete = 0;
        if (!codeCacheFile.exists()) {
            return delete;
        }
        File[] codeCaches = codeCacheFile.listFiles();
        if (codeCaches == null || codeCaches.length <= 0) {
            return delete;
        }
        for (File file : codeCaches) {
            String fileName = file.getName();
            //不属于现存bundle版本的codecache将被删除
            int fromIndex = fileName.lastIndexOf("_");
            if (fromIndex > 0) {
                String bundleName = fileName.substring(0, fromIndex);
                List<BundleInfo2> bundleInfoList = bundleInfoMap.get(bundleName);
                boolean include = false;
                if (bundleInfoList != null) {
                    for (BundleInfo2 no : bundleInfoList) {
                        if ((no.bundleName + "_" + no.version).startsWith(fileName)) {
                            include = true;
                            break;
                        }
                    }
                }
                if (!include) {
                    XLog.i(TAG, "removeCodeCache codeCache deleteFile:", file.getAbsolutePath(), "，bundleName:", bundleName, "，bundleInfoList:", bundleInfoList);
                    long deleteSize = FileDeleter.deleteFile(file);
                    delete += deleteSize;
                    try {
                        deleteDetail.put(file.getName(), deleteSize);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return delete;
    }

    /**
     * Loads the config on first need and returns the entry for framework. It returns null if no
     * config was found or if that framework has no object entry.
     */
    private static synchronized CleanContext.DioConfig getBundleConfig(String framework) {
        Object[] objArr = {framework};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae6339df2239a8827a810014c25b336b", 4611686018427387904L)) {
            return (CleanContext.DioConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae6339df2239a8827a810014c25b336b");
        }
        if (bundleConfigs == null) {
            loadBundleConfig();
        }
        if (bundleConfigs != null) {
            return bundleConfigs.get(framework);
        }
        return null;
    }

    /**
     * Reads the multiVersionClean JSON object, and a null or empty result leaves bundleConfigs
     * null. Each key whose value is an object becomes a DioConfig with "enable", default false,
     * and a "whitelist" string list; the two middle arguments are passed as null. Keys whose
     * values are not objects are skipped.
     */
    private static synchronized void loadBundleConfig() {
        JSONObject defaultMultiVersionCleanJson = new JSONObject();
        JSONObject bundleJson = AppContextHolder.config.getJsonConfig(MULTI_VERSION_CLEAN, defaultMultiVersionCleanJson);
        if (bundleJson == null || bundleJson.length() <= 0) {
            return;
        }
        bundleConfigs = new HashMap<>();
        Iterator<String> iterator = bundleJson.keys();
        while (iterator.hasNext()) {
            String framework = iterator.next();
            JSONObject frameJson = bundleJson.optJSONObject(framework);
            if (frameJson != null) {
                boolean enableClean = frameJson.optBoolean("enable", false);
                JSONArray whiteListArray = frameJson.optJSONArray("whitelist");
                List<String> whiteListStrings = CipsMetricsUtils.toStringList(whiteListArray);

                CleanContext.DioConfig config = new CleanContext.DioConfig(enableClean, null, null, whiteListStrings);
                bundleConfigs.put(framework, config);
            }
        }
    }

    // 读取bundle是否被锁定，锁定时不做清理
    private static boolean isBundleLocked(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a28a7037d580acd1dd160af00e8c2566", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a28a7037d580acd1dd160af00e8c2566")).booleanValue();
        }
        if (AppContextHolder.bundleLockCheckEnabled) {
            try {
                if (!bundleLocked) {
                    bundleLocked = CIPStorageCenter.instance(context, "mrn_bundle_status", 1).getBoolean("mrnBundleLocked", false);
                }
                return bundleLocked;
            } catch (Throwable e) {
                XLog.i(TAG, "verifyBundleLocked delete nothing");
                return false;
            }
        }
        return false;
    }

    /**
     * Holds one bundle file found in mrn_dio. Ordering uses only the version string, so two
     * different files with equal versions compare as 0.
     */
    static final class BundleInfo2 implements Comparable {

        public String bundleName;
        public String version;
        public String filePath;
        public static ChangeQuickRedirect changeQuickRedirect;

        //根据版本排序
        @Override
        public int compareTo(Object o) {
            return compareVersionTo((BundleInfo2) o);
        }

        public BundleInfo2(String bundleName, String version, String filePath) {
            Object[] objArr = {bundleName, version, filePath};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4897a57f7ae7bb034dfce961f634d838", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4897a57f7ae7bb034dfce961f634d838");
                return;
            }
            this.bundleName = bundleName;
            this.version = version;
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cd312439aa052ad3141f397c847e48e", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cd312439aa052ad3141f397c847e48e");
            }
            // filePath is left out of this text, so log lines show only name and version.
            return "BundleInfo{bundleName='" + this.bundleName + "', version='" + this.version + "'}";
        }

        //比较版本大小
        private static int compareVersionStrings(String version1, String version2) {
            Object[] objArr = {version1, version2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c32b820b3c1640ce957985ddd67c115", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c32b820b3c1640ce957985ddd67c115")).intValue();
            } else if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
                return 0;
            } else {
                String[] split1 = version1.split("\\.");
                String[] split2 = version2.split("\\.");
                int length = Math.max(split1.length, split2.length);
                for (int i = 0; i < length; i++) {
                    int appVersion1 = i < split1.length ? NumberUtils.parseInt(split1[i], -1) : 0;
                    int appVersion2 = i < split2.length ? NumberUtils.parseInt(split2[i], -1) : 0;
                    if (appVersion1 == -1) {
                        appVersion1 = parseVersionPart(split1[i], appVersion1);
                    }
                    if (appVersion2 == -1) {
                        appVersion2 = parseVersionPart(split2[i], appVersion2);
                    }
                    if (appVersion1 == -1 && appVersion2 == -1 && !TextUtils.equals(split1[i], split2[i])) {
                        return split1[i].compareTo(split2[i]);
                    } else if (appVersion1 < appVersion2) {
                        return -1;
                    } else {
                        if (appVersion1 > appVersion2) {
                            return 1;
                        }
                    }
                }
                return 0;
            }
        }

        //解析版本号
        private static int parseVersionPart(String part, int parsedPart) {
            Object[] objArr = {part, new Integer(parsedPart)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "90e30a4e8da9b8f866222667b00360fc", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "90e30a4e8da9b8f866222667b00360fc")).intValue();
            }
            if (TextUtils.isEmpty(part)) {
                return parsedPart;
            }
            int index = part.indexOf("-");
            return index < 0 ? parsedPart : NumberUtils.parseInt(part.substring(0, index), parsedPart);
        }

        /**
         * Delegates to the static comparison on the two version strings; a null version compares
         * equal to everything.
         */
        private int compareVersionTo(BundleInfo2 other) {
            Object[] objArr = {other};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4e5d1c667d669c1672c666b0099c356", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4e5d1c667d669c1672c666b0099c356")).intValue();
            }
            return compareVersionStrings(this.version, other.version);
        }
    }
}
