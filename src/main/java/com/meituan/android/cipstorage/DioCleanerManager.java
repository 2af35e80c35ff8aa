/*
 * Frees disk space held by downloaded dio bundle files of the mgc, mrn, mmp, msc and knb
 * frameworks under the app data directory. runCleanTask checks the config and the access tracker,
 * then schedules one background pass that calls cleanBiz for each framework in a fixed order.
 * cleanBiz picks an LruConfig and builds the matching inner BaseCleaner subclass. Every cleaner
 * works in two phases: it renames expired entries with the .delete suffix through renameToDelete
 * and collects them in a list, then reportDeleted removes each entry that carries the marker and
 * reports the bytes freed. The static baseDir and START_TIME_MILLIS are shared by all cleaners,
 * and the inner classes also read the outer instance's dioFileHelper, which is why they are
 * created through cleaner.new.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * dio文件的清理管理器，根据打开时间，mmp、mgc、mrn按照规则配置的时间清理多余的文件
 * 针对这种情况,清理时对mgc、mmp、mrn三个框架采用不同的清理策略
 * 清理选择清理文件夹的时长规则为打开时间，执行清理的后台线程是低优先级线程
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public final class DioCleanerManager {

    public static final String LOG_TAG = "DioCleanerManager";

    /**
     * Framework keys. Each one is looked up in the map from getDioLruConfigs and passed to
     * cleanBiz. mgc_dio selects the dioOnly variant of MgcCleaner, which works on the same ddload
     * game directory as mgc.
     */
    public static final String BIZ_MMP = "mmp";
    public static final String BIZ_MGC = "mgc";
    public static final String BIZ_MGC_DIO = "mgc_dio";
    public static final String BIZ_MRN = "mrn";
    public static final String BIZ_MSC = "msc";
    public static final String BIZ_KNB = "knb";

    /**
     * Event key under which reportDeleted sends the bytes freed by one cleaner.
     */
    public static final String CIPS_DIO_CLEAN_KEY = "cips.dio.clean";
    /**
     * Captured when the class is initialised. Files whose last access is at or after this moment
     * count as opened in the current process and are kept out of the size-based eviction sets.
     */
    public static final long START_TIME_MILLIS = System.currentTimeMillis();
    /**
     * A bundle whose second underscore-separated name segment equals this value is skipped by
     * every mgc bundle rule.
     */
    public static final String SKIP_MARKER = "mgc1w3ep8j576ufw";
    /**
     * Marker appended by renameForDelete. isRenamedDelete also accepts it as a name prefix, so
     * entries marked on an earlier pass are queued again and deleted.
     */
    public static final String DELETE_SUFFIX = ".delete";

    /**
     * Supplies the day counts that the cleaners compare against cleanDurationMinutes, through
     * getFileAgeDays and getDaysSinceFirstAccess.
     */
    public DioAccessTracker dioFileHelper;

    public Context context;
    /**
     * Static and overwritten by each constructor call and by runCleanTask, so every cleaner
     * resolves its paths against the most recently set app data directory.
     */
    public static File baseDir;

    public static File getBaseDir() {
        return baseDir;
    }

    /**
     * Copied into each BaseCleaner's force flag by cleanBiz; it only affects whether "force"
     * appears in the reported stats.
     */
    public boolean forceClean = false;

    /**
     * Besides storing its arguments, this resets the shared static baseDir from the context.
     */
    public DioCleanerManager(Context context, DioAccessTracker fileCollectHelper) {
        this.context = context;
        dioFileHelper = fileCollectHelper;
        baseDir = FileMetricsUtil.getAppDataDir(context);
    }

    /**
     * Normal entry point: a non-forced pass that starts 15000 ms (15 s) after the call.
     */
    public static void scheduleClean(Context context) {

        runCleanTask(context, 15000, false);

    }

    /**
     * Returns without scheduling when there is no dio LRU config, when the tracker's
     * shouldRecordAccess(force) refuses, or when no app data directory is found; otherwise exactly
     * one background run is queued.
     */
    public static void runCleanTask(final Context context, long delayMillis, final boolean force) {

        Map<String, CleanContext.DioConfig> configs = AppContextHolder.config.getDioLruConfigs();

        final DioAccessTracker dioAccessTracker = new DioAccessTracker(context);

        // The tracker decides the throttle, and force is handed to it, so a forced call can get
        // past a refusal that a normal call would hit.
        if (null == configs || !dioAccessTracker.shouldRecordAccess(force)) {
            XLog.i(LOG_TAG, "initDioLruTask returned, because",
                    null == configs ? "dioLRUConfig null" : "last clean was less than 12 hour ago");
            return;
        }

        // The directory is resolved before the cleaner is built so a null result stops the task
        // without creating anything.
        baseDir = FileMetricsUtil.getAppDataDir(context);

        if (null == baseDir) {
            return;
        }

        final DioCleanerManager cleaner = new DioCleanerManager(context, dioAccessTracker);
        // Each cleaner's force flag comes from this field, so it is false here whatever force is;
        // the force argument itself only reaches shouldRecordAccess, the stats collection and
        // mgcCacheCleaner.clean.
        cleaner.forceClean = false;
        // For knb with strategy 6 this runs the knb clean right now on the calling thread; the
        // returned true makes the background run skip knb so it is not cleaned twice.
        final boolean forceCleanKnb = shouldCleanKnb(cleaner, configs);
        final MgcCacheCleaner mgcCacheCleaner = new MgcCacheCleaner(context);
        // Everything below runs on the scheduler thread after delayMillis, reusing the tracker,
        // cleaner and knb decision built above.
        scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The thread's current priority is saved so the finally block can restore it
                    // after the pass lowers it.
                    int priority = Process.getThreadPriority(Process.myTid());
                    try {
                        // Configs are read again at run time, since the values fetched before the
                        // delay may be stale; a null result ends the run before any priority
                        // change.
                        Map<String, CleanContext.DioConfig> configs = AppContextHolder.config.getDioLruConfigs();
                        if (null == configs) {
                            return;
                        }

                        // The file walks and renames run at background priority to limit
                        // contention with foreground work.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        if (!force) {
                            // Framework stats are gathered only on a normal pass, before any file
                            // is renamed, so they reflect the state before cleaning.
                            dioAccessTracker.collectFrameworkStats(configs);
                        }

                        // Order of runs: mgc cache dirs, then the mgc_dio bundle pass, then
                        // MgcCacheCleaner with the mgc config, then mrn, mmp, msc and finally knb.
                        // Each cleanBiz call finishes deleting before the next starts.
                        cleanBiz(BIZ_MGC, cleaner, configs);
                        cleanBiz(BIZ_MGC_DIO, cleaner, configs);
                        mgcCacheCleaner.clean(configs.get(BIZ_MGC), force);

                        cleanBiz(BIZ_MRN, cleaner, configs);
                        cleanBiz(BIZ_MMP, cleaner, configs);
                        cleanBiz(BIZ_MSC, cleaner, configs);
                        // Skipped when shouldCleanKnb already cleaned knb synchronously in
                        // runCleanTask.
                        if (!forceCleanKnb) {
                            cleanBiz(BIZ_KNB, cleaner, configs);
                        }
                    } finally {
                        Process.setThreadPriority(priority);
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * Despite returning a flag, this has a side effect: when the selected knb LruConfig uses
     * strategy 6, it performs the knb clean immediately and returns true; any other strategy, or
     * no config, returns false and leaves knb to the background run.
     */
    private static boolean shouldCleanKnb(final DioCleanerManager cleaner, Map<String, CleanContext.DioConfig> configs) {

        CleanContext.DioConfig knbConfig = configs.get(BIZ_KNB);

        CIPSStrategy.LruConfig lruConfig = CIPSStrategy.selectLruConfig(knbConfig);
        if (null != lruConfig && lruConfig.strategy == 6) {
            cleanBiz(BIZ_KNB, cleaner, configs);
            return true;
        }

        return false;
    }

    /**
     * A new single-thread scheduled executor named DioLruTask is created on every call and given
     * just this one job.
     */
    private static void scheduleDelayed(Runnable work, long delayMillis) {
        Jarvis.newSingleThreadScheduledExecutor("DioLruTask").schedule(work, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Does nothing when the selected LruConfig is null or when biz is not one of the six known
     * keys. mgc requires its DioConfig to exist and be enabled; mrn and msc choose by user type;
     * the others use selectLruConfig.
     */
    public static void cleanBiz(String biz, DioCleanerManager cleaner, Map<String, CleanContext.DioConfig> configs) {

        BaseCleaner bizCleaner = null;

        CleanContext.DioConfig dioConfig = configs.get(biz);
        CIPSStrategy.LruConfig config = null;

        // Only mgc uses getLruConfig; mgc_dio, mmp and knb fall through to selectLruConfig.
        if (TextUtils.equals(biz, BIZ_MGC)) {
            if (null != dioConfig && dioConfig.enabled) {
                config = CIPSStrategy.getLruConfig(BIZ_MGC, dioConfig);
            }

        } else if (TextUtils.equals(biz, BIZ_MRN) || TextUtils.equals(biz, BIZ_MSC)) {
            config = CIPSStrategy.selectLruConfigByUserType(dioConfig, biz);

        } else {
            config = CIPSStrategy.selectLruConfig(dioConfig);
        }

        // mgc and mmp cleaners take only duration and whitelist, so they keep the default strategy
        // 5 and no size cap. mrn, msc and knb take the whole LruConfig, including strategy and
        // maxSize.
        if (null != config) {
            if (TextUtils.equals(biz, BIZ_MGC)) {
                // Both mgc variants share the MgcCleaner class; the last argument selects the
                // dioOnly path that handles only ddload bundles.
                bizCleaner = cleaner.new MgcCleaner(BIZ_MGC, config.duration, config.whitelist, false);
            } else if (TextUtils.equals(biz, BIZ_MGC_DIO)) {
                bizCleaner = cleaner.new MgcCleaner(BIZ_MGC_DIO, config.duration, config.whitelist, true);
            } else if (TextUtils.equals(biz, BIZ_MMP)) {
                bizCleaner = cleaner.new MmpCleaner(config.duration, config.whitelist);
            } else if (TextUtils.equals(biz, BIZ_MRN)) {
                // Relative paths are appended to baseDir's absolute path inside each cleaner's
                // clean method.
                bizCleaner = cleaner.new RnCleaner(BIZ_MRN, config, "/files/cips/common/mrn_default/assets/mrn_dio");
            } else if (TextUtils.equals(biz, BIZ_MSC)) {
                bizCleaner = cleaner.new DddCleaner(BIZ_MSC, config, "/files/cips/common/ddload/assets/msc");
            } else if (TextUtils.equals(biz, BIZ_KNB)) {
                bizCleaner = cleaner.new DddCleaner(BIZ_KNB, config, "/files/cips/common/ddload/assets/titansx");
            }
        }

        // The force flag is copied before clean runs because reportDeleted reads it when building
        // the stats.
        if (null != bizCleaner) {
            bizCleaner.force = cleaner.forceClean;
            bizCleaner.clean();
        }
    }

    /**
     * Holds one framework's rules and the shared delete-and-report step. A subclass's clean
     * decides what to rename, then passes the renamed list to reportDeleted.
     */
    abstract static class BaseCleaner {

        /**
         * Oldest last access first, so pollFirst on a TreeSet using this order yields the next
         * file to evict.
         */
        static final Comparator<File> FILE_ORDER = new Comparator<File>() {

            @Override
            public int compare(File item1, File item2) {

                long lhsAge = DioAccessTracker.getLastAccessTimeMillis(item1);
                long rhsAge = DioAccessTracker.getLastAccessTimeMillis(item2);

                int lastAccessOrder = Long.compare(lhsAge, rhsAge);
                if (lastAccessOrder != 0) {
                    return lastAccessOrder;
                }

                // Without this path tie-break, two different files with equal access times would
                // compare as 0 and the TreeSet would keep only one of them, leaving the other out
                // of eviction.
                return item1.getPath().compareTo(item2.getPath());
            }
        };

        public String bizName;
        /**
         * Only the value 6 turns on the size-capped eviction in RnCleaner and DddCleaner; cleaners
         * built from the duration-only constructor keep 5.
         */
        public int strategy = 5;
        /**
         * Compared with day counts from dioFileHelper; a value of 0 or less makes every clean
         * method return at once.
         */
        public int cleanDurationMinutes;
        /**
         * -1 means no size cap, the value kept by the duration-only constructor.
         */
        public long maxSizeBytes = -1L;
        public List<String> whiteList;
        public boolean force = false;

        public BaseCleaner(String biz, int cleanDuration, List<String> cleanWhiteList) {
            this.bizName = biz;
            this.cleanDurationMinutes = cleanDuration;
            this.whiteList = cleanWhiteList;
            XLog.i(LOG_TAG, "new DioCleaner biz:", biz, "，cleanDuration:", cleanDuration, "，cleanWhiteList:",
                    cleanWhiteList);
        }

        public BaseCleaner(String biz, CIPSStrategy.LruConfig config) {
            this.bizName = biz;
            this.strategy = config.strategy;
            this.cleanDurationMinutes = config.duration;
            // maxSize is scaled by 1048576 (2^20), so a maxSize of 50 gives 52428800 bytes. The
            // multiplier is a long literal, so the product is computed as a long.
            this.maxSizeBytes = config.maxSize * 1048576L;
            this.whiteList = config.whitelist;
            XLog.i(LOG_TAG, "new DioCleaner biz:", biz, "，cleanDuration:", cleanDurationMinutes, "，cleanWhiteList:",
                    whiteList);
        }

        public abstract void clean();

        /**
         * Deletes only entries whose names carry the delete marker. An entry whose rename failed
         * is still in the list under its original name and is therefore skipped. Nothing is
         * reported when the list is null or empty, or when no deletion freed more than 0 bytes.
         */
        public final void reportDeleted(List<File> renameFiles, long renameCost) {
            if (null == renameFiles || renameFiles.size() <= 0) {
                return;
            }

            long deleteStart = SystemClock.elapsedRealtime();
            long deletedBytes = 0L;

            JSONObject deletesJSON = new JSONObject();
            List<CIPSStrategy.CleanedFile> cleanedFileList = new ArrayList<>();
            for (File file : renameFiles) {
                // The existence check inside isRenamedDelete also skips a path listed twice: once
                // the first copy is deleted, the second no longer exists.
                if (isRenamedDelete(file)) {
                    String absolutePath = file.getAbsolutePath();
                    XLog.i(LOG_TAG, "deleteRenamedFile absolutePath:", absolutePath);
                    // deleteFile returns the size removed; only positive sizes are counted toward
                    // the total and the JSON detail.
                    long currentSize = FileDeleter.deleteFile(file);
                    if (currentSize > 0) {
                        deletedBytes += currentSize;
                        // Only msc collects CleanedFile records; for other frameworks the list
                        // stays empty, so their listener is never called.
                        if (BIZ_MSC.equals(bizName)) {
                            CIPSStrategy.CleanedFile cleanedFile = new CIPSStrategy.CleanedFile();
                            cleanedFile.path = absolutePath;
                            cleanedFile.size = currentSize;
                            cleanedFileList.add(cleanedFile);
                        }
                        try {
                            deletesJSON.put(absolutePath, currentSize);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Without this early return, a pass in which every deletion failed or freed 0 bytes
            // would still send an event and record a zero clean size.
            if (deletedBytes <= 0) {
                XLog.i(LOG_TAG, "deleteRenamedFiles none delete");
                return;
            }

            long deleteCost = SystemClock.elapsedRealtime() - deleteStart;
            XLog.i(LOG_TAG, "deleteRenamedFiles:", renameFiles, "，cost:", deleteCost);
            Map<String, Object> stats = new HashMap<>();
            stats.put("framework", bizName);
            stats.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1 : 0);
            stats.put("deleteCost", deleteCost);
            stats.put("renameCost", renameCost);
            stats.put("strategy", strategy);
            stats.put("maxSize", maxSizeBytes);
            stats.put("cleanDuration", cleanDurationMinutes);
            if (force) {
                stats.put("force", force);
            }

            String extraInfo = deletesJSON.toString();
            // The total bytes form the event value. The per-path sizes travel as a JSON string,
            // for example {"/data/.../a.dio.delete":1024}.
            AppContextHolder.reportEventFull(CIPS_DIO_CLEAN_KEY, "", deletedBytes, stats, false, "m2", extraInfo);

            // Adds the freed bytes to the running total kept for today's date.
            CIPSStrategy.recordCleanSize(TimeUtil.currentSysDate(), deletedBytes);

            // The listener is looked up by framework name; it receives the deleted paths with
            // their sizes under the strategy label dioCleanStrategy.
            BizCleanListener bizCleanListener = CleanListenerHub.getInstance().getListener(bizName);
            if(bizCleanListener != null && !cleanedFileList.isEmpty()) {
                bizCleanListener.onCleaned("dioCleanStrategy", cleanedFileList);
            }
        }
    }

    /**
     * Cleans mgc game data. The normal variant walks per-game cache and capture folders and the
     * matching ddload bundle dirs; the dioOnly variant either applies the multi-version and
     * sub-bundle rules from mgcConfig or checks every main bundle dir by age.
     */
    final class MgcCleaner extends BaseCleaner {

        public static final String GAME_CACHE_DIR = "/files/cips/common/mtplatform_mgc/assets/MtGame/gameCache";
        public static final String CAPTURE_DIR = "/files/cips/common/mtplatform_mgc/assets/MtGame/images/capture";

        /**
         * Cutoff for the version-based and sub-bundle rules: a bundle accessed at or after this
         * time is kept. It is fixed when the cleaner is built.
         */
        public long expireBeforeMillis;
        public boolean dioOnly = false;

        public MgcCleaner(String biz, int cleanDuration, List<String> cleanWhiteList, boolean dioOnly) {
            super(biz, cleanDuration, cleanWhiteList);
            // 600 * 1000 ms is 10 minutes, so a bundle opened in the 10 minutes before class
            // initialisation, or at any time since, counts as recent.
            expireBeforeMillis = START_TIME_MILLIS - 600 * 1000;
            this.dioOnly = dioOnly;
        }

        @Override
        public void clean() {

            long start = SystemClock.elapsedRealtime();

            // No work happens until the tracker has seen dio use for at least cleanDurationMinutes
            // days, so a fresh install is not swept on its first runs.
            if (cleanDurationMinutes <= 0 || dioFileHelper.getDaysSinceFirstAccess()
                    < cleanDurationMinutes) {
                return;
            }

            // Bundle dirs under this game folder are named mgc_<id>_<id> for main bundles and
            // mgc_<id>_sub... for sub bundles; checkMgcCacheCanDelete builds these names from a
            // cache folder's name.
            File mgcDDLoadDir = new File(getBaseDir().getAbsolutePath() + "/files/cips/common/ddload/assets/game");
            File mgcCacheRootDir = new File(getBaseDir().getAbsolutePath() + GAME_CACHE_DIR);
            File mgcCaptureDir = new File(getBaseDir().getAbsolutePath() + CAPTURE_DIR);
            List<File> renamedDeleteFiles = new ArrayList<>();

            // Ids seen under the cache and capture folders. The later ddload scan skips them
            // because checkMgcCacheCanDelete already handled their bundles.
            Set<String> exitBizIds = new HashSet<>();
            // 遍历所有子业务缓存
            if (!dioOnly && mgcCacheRootDir.exists() && mgcCacheRootDir.isDirectory()) {
                File[] childBizDirs = mgcCacheRootDir.listFiles();
                if (null != childBizDirs && childBizDirs.length > 0) {
                    for (File subDir : childBizDirs) {
                        String bizId = subDir.getName();
                        exitBizIds.add(bizId);

                        if (isRenamedDelete(subDir)) {
                            renamedDeleteFiles.add(subDir);
                        } else if (checkMgcCacheCanDelete(bizId, mgcDDLoadDir, renamedDeleteFiles)) {
                            // checkMgcCacheCanDelete may already have renamed the bundle dir or
                            // some of its files. The cache folder itself is renamed only when the
                            // method returns true, meaning the bundle is gone, empty or entirely
                            // expired.
                            renameToDelete(whiteList, renamedDeleteFiles, subDir);
                        }
                    }
                }
            }

            // A capture folder with the same id as a cache folder calls checkMgcCacheCanDelete a
            // second time. If the first call renamed the bundle dir, the original path no longer
            // exists and the call returns true, so the capture folder is renamed as well.
            if (!dioOnly && mgcCaptureDir.exists() && mgcCaptureDir.isDirectory()) {
                File[] childBizDirs = mgcCaptureDir.listFiles();
                if (null != childBizDirs && childBizDirs.length > 0) {
                    for (File subDir : childBizDirs) {
                        String bizId = subDir.getName();
                        exitBizIds.add(bizId);

                        if (isRenamedDelete(subDir)) {
                            renamedDeleteFiles.add(subDir);
                        } else if (checkMgcCacheCanDelete(bizId, mgcDDLoadDir, renamedDeleteFiles)) {
                            renameToDelete(whiteList, renamedDeleteFiles, subDir);
                        }
                    }
                }
            }

            // Both feature switches default to false when mgcConfig or the key is missing.
            JSONObject config = AppContextHolder.config.getJsonConfig("mgcConfig", new JSONObject());
            boolean hasMVCleanFeature = config.optBoolean("multiVersionClean", false);
            boolean hasSubCleanFeature = config.optBoolean("subClean", false);

            // 遍历所有下载的插件包或者资源包
            if (dioOnly && (hasMVCleanFeature || hasSubCleanFeature)) {

                // Only the dioOnly variant can take this branch; it replaces the plain per-bundle
                // age scan below.
                cleanMultiVersionBundles(mgcDDLoadDir, hasMVCleanFeature, hasSubCleanFeature, renamedDeleteFiles);

            } else if (mgcDDLoadDir.exists() && mgcDDLoadDir.isDirectory()) {
                // Reached by the normal variant, or by the dioOnly variant when both features are
                // off. For dioOnly, exitBizIds is empty, so every main bundle dir gets checked.
                File[] bizDirs = mgcDDLoadDir.listFiles();
                if (null != bizDirs && bizDirs.length > 0) {
                    for (File bizDir : bizDirs) {
                        // For example, "mgc_abc_abc" splits into three segments with the last two
                        // equal and is checked as id abc. "mgc_abc_sub" fails the equality test
                        // and "mgc_abc_sub_1" has four segments, so both are skipped here.
                        String[] fileSegments = bizDir.getName().split("_");

                        if (isRenamedDelete(bizDir)) {
                            renamedDeleteFiles.add(bizDir);
                        } else if (3 != fileSegments.length || TextUtils.equals(SKIP_MARKER, fileSegments[1])
                                || !TextUtils.equals(fileSegments[1], fileSegments[2])
                                || exitBizIds.contains(fileSegments[1])) {
                            continue;
                        } else {
                            // The result is not needed: checkMgcCacheCanDelete renames whatever it
                            // finds cleanable by itself.
                            checkMgcCacheCanDelete(fileSegments[1], mgcDDLoadDir, renamedDeleteFiles);
                        }

                    }
                }
            }

            long renameCost = SystemClock.elapsedRealtime() - start;

            XLog.i(LOG_TAG, "MgcCleaner renamedDeleteFiles:", renamedDeleteFiles, "，cost:", renameCost);

            // The measured rename cost covers only the scan and rename work, not the deletions
            // that reportDeleted timestamps separately.
            reportDeleted(renamedDeleteFiles, renameCost);
        }

        /**
         * Works on one grouped snapshot of all bundles in three passes. First, expired dio files
         * are removed, for every group except plugin ones. Second, if enabled, older versions of
         * main bundles are removed. Third, if enabled, sub bundles with no matching main version
         * are removed. Each pass drops renamed entries from the group lists, so later passes see
         * only survivors.
         */
        private void cleanMultiVersionBundles(File mgcBizDir, boolean hasMVCleanFeature, boolean hasSubCleanFeature,
                List<File> fileList) {

            Map<String, List<MgcBundles.BundleInfo2>> group = groupBundlesByName(mgcBizDir);

            for (Map.Entry<String, List<MgcBundles.BundleInfo2>> entry : group.entrySet()) {

                // 移除未使用的bundle
                String fileName = entry.getKey();
                List<MgcBundles.BundleInfo2> subBundleInfos = entry.getValue();

                // A list emptied by an earlier iteration's removals, or never filled, has nothing
                // to clean.
                if (CollectionUtils2.isEmpty(subBundleInfos)) {
                    continue;
                }

                String[] fileSegments = fileName.split("_");

                // Age pass. It applies to main and sub groups alike, but not to groups whose third
                // segment is plugin or whose id is the skip marker.
                if (fileSegments.length >= 3 && !TextUtils.equals(SKIP_MARKER, fileSegments[1])
                        && !"plugin".equals(fileSegments[2])) {
                    ListIterator<MgcBundles.BundleInfo2> iterator = entry.getValue().listIterator();
                    while (iterator.hasNext()) {
                        MgcBundles.BundleInfo2 bundleInfo = iterator.next();
                        File fileOfAsset = new File(bundleInfo.filePath);
                        // Age is counted per dio file, so one version of a bundle can expire while
                        // another version of the same bundle survives.
                        int duration = dioFileHelper.getFileAgeDays(fileOfAsset);
                        if (duration >= cleanDurationMinutes) {
                            XLog.i(LOG_TAG, "MgcCleaner cleanDioFiles too long not use, add deleteFile:",
                                    bundleInfo.filePath);
                            renameToDelete(whiteList, fileList, fileOfAsset);
                            // Removing the entry keeps the version pass below from picking an
                            // already renamed file as the latest version.
                            iterator.remove();
                        }
                    }
                }

                // Version pass, only for main bundles (second and third segments equal) that still
                // have at least two surviving dio entries after the age pass.
                if (hasMVCleanFeature && subBundleInfos.size() > 1 && fileSegments.length >= 3 &&
                        !TextUtils.equals(SKIP_MARKER, fileSegments[1]) &&
                        TextUtils.equals(fileSegments[1], fileSegments[2])) {

                    // 移除老版本的bundle
                    Collections.sort(subBundleInfos);
                    // The last element after sorting by BundleInfo2's natural order is kept
                    // unconditionally; the other entries go only if they were last accessed before
                    // expireBeforeMillis.
                    MgcBundles.BundleInfo2 latestVersionBundle = subBundleInfos.get(subBundleInfos.size() - 1);
                    XLog.i(LOG_TAG, "MgcCleaner cleanDioFiles latestVersionBundle", latestVersionBundle,
                            "bundleInfos", subBundleInfos);
                    ListIterator<MgcBundles.BundleInfo2> iterator = entry.getValue().listIterator();
                    while (iterator.hasNext()) {
                        MgcBundles.BundleInfo2 bundleInfo = iterator.next();
                        File fileOfAsset = new File(bundleInfo.filePath);
                        if (bundleInfo != latestVersionBundle
                                && DioAccessTracker.getLastAccessTimeMillis(fileOfAsset) < expireBeforeMillis) {
                            XLog.i(LOG_TAG, "MgcCleaner cleanDioFiles multiVision clean, add deleteFile",
                                    bundleInfo.filePath);
                            renameToDelete(whiteList, fileList, fileOfAsset);
                            iterator.remove();
                        }
                    }
                }
            }

            // A separate loop over the whole map, so every group has already lost its renamed
            // entries by the time the sub bundles are matched against main versions.
            if (hasSubCleanFeature) {
                for (Map.Entry<String, List<MgcBundles.BundleInfo2>> entry : group.entrySet()) {
                    // 移除未使用的sub bundle
                    String fileName = entry.getKey();
                    List<MgcBundles.BundleInfo2> subBundleInfos = entry.getValue();

                    if (CollectionUtils2.isEmpty(subBundleInfos)) {
                        continue;
                    }

                    String[] fileSegments = fileName.split("_");
                    if (fileSegments.length < 3 ||
                            TextUtils.equals(SKIP_MARKER, fileSegments[1]) ||
                            !"sub".equals(fileSegments[2])) {
                        continue;
                    }

                    List<MgcBundles.BundleInfo2> subBundles2Delete = new ArrayList<>();

                    String bundleName = fileSegments[1];
                    // For a sub group "mgc_abc_sub", the main group looked up is "mgc_abc_abc".
                    String mainBundleName = "mgc_" + bundleName + "_" + bundleName;
                    List<MgcBundles.BundleInfo2> mainBundleInfos = group.get(mainBundleName);
                    // A main group that is missing, or emptied by the passes above, leaves its
                    // subs with nothing to match, so every sub entry is renamed.
                    if (CollectionUtils2.isEmpty(mainBundleInfos)) {
                        XLog.i(LOG_TAG, "MgcCleaner cleanDioFiles not match main Bundle，fileName:", fileName, "，mainBundleName:", mainBundleName);
                        subBundles2Delete.addAll(subBundleInfos);
                    } else {
                        for (MgcBundles.BundleInfo2 subBundleInfo : subBundleInfos) {
                            boolean noMatchedMainBundle = true;
                            // A sub entry is kept as soon as a main entry has the same version, or
                            // as soon as a non-matching main entry is met while the sub's own last
                            // access is at or after expireBeforeMillis. So a sub is renamed only
                            // when no main version matches and the sub was last accessed before
                            // the cutoff. Example: mains 1.0 and 2.0, sub 3.0 accessed long ago,
                            // so it is renamed.
                            for (MgcBundles.BundleInfo2 mainBundleInfo : mainBundleInfos) {
                                if (TextUtils.equals(mainBundleInfo.version, subBundleInfo.version)) {
                                    noMatchedMainBundle = false;
                                    break;
                                }
                                long lastAccessTimeMillis = DioAccessTracker.getLastAccessTimeMillis(new File(subBundleInfo.filePath));
                                if (lastAccessTimeMillis >= expireBeforeMillis) {
                                    noMatchedMainBundle = false;
                                    break;
                                }
                            }
                            if (noMatchedMainBundle) {
                                XLog.i(LOG_TAG, "MgcCleaner cleanDioFiles not match main Bundle，subBundle:", subBundleInfo, "，mainBundles:", mainBundleInfos);
                                subBundles2Delete.add(subBundleInfo);
                            }
                        }
                    }

                    // These sub entries are not removed from their lists, but no later pass reads
                    // the map.
                    for (MgcBundles.BundleInfo2 subBundleInfo : subBundles2Delete) {
                        File fileOfAsset = new File(subBundleInfo.filePath);
                        renameToDelete(whiteList, fileList, fileOfAsset);
                    }
                }
            }
        }

        /**
         * Returns a map from bundle dir name, such as mgc_abc_abc, to one entry per dio file in
         * each version subdir. A version dir holding two dio files yields two entries with the
         * same version, and a bundle dir with no dio files gets no key at all.
         */
        private Map<String, List<MgcBundles.BundleInfo2>> groupBundlesByName(File mgcBizDir) {

            Map<String, List<MgcBundles.BundleInfo2>> group = new HashMap<>();

            File[] dirs = mgcBizDir.listFiles();
            if (null == dirs || dirs.length <= 0) {
                return group;
            }

            for (File dir : dirs) {
                // Only dirs for which isOutsideList returns true are grouped, the same test
                // renameToDelete applies.
                if (!CipsMetricsUtils.isOutsideList(whiteList, dir, true)) {
                    continue;
                }

                String bundleName = dir.getName();

                File[] bundleVersionDirs = dir.listFiles();

                if (null == bundleVersionDirs || bundleVersionDirs.length <= 0) {
                    continue;
                }

                for (File bizDir : bundleVersionDirs) {
                    String bundleVersion = bizDir.getName();
                    File[] bundleFiles = bizDir.listFiles();
                    if (null == bundleFiles || bundleFiles.length <= 0) {
                        continue;
                    }
                    for (File file : bundleFiles) {
                        if (!DioAccessTracker.isDioFile(file)) {
                            continue;
                        }

                        // The map key is the bundle directory name itself; the version comes from
                        // the subdirectory name.
                        List<MgcBundles.BundleInfo2> fileList = group.get(bundleName);
                        if (null == fileList) {
                            fileList = new ArrayList<>();
                            group.put(bundleName, fileList);
                        }

                        fileList.add(new MgcBundles.BundleInfo2(bundleName, bundleVersion, file.getAbsolutePath()));
                    }

                }

            }

            return group;
        }

        /**
         * Returns true when the ddload dir or bundle dir is missing, already renamed, or empty,
         * and false when any dio file is younger than cleanDurationMinutes. Renaming here only
         * happens when isOutsideList returns true for the bundle dir.
         */
        private boolean checkMgcCacheCanDelete(String cacheId, File ddloadBizDir, List<File> renamedDeleteFiles) {

            // A missing ddload root returns true, so the caller renames the cache folder.
            if (ddloadBizDir.exists() && ddloadBizDir.isDirectory()) {
                File mgcBizDir = new File(ddloadBizDir.getAbsolutePath() + File.separator + "mgc_" + cacheId + "_"
                        + cacheId);
                if (mgcBizDir.exists() && mgcBizDir.isDirectory()) {

                    // A bundle dir marked by an earlier pass is queued again for deletion, and its
                    // cache folder is then cleaned as well.
                    if (isRenamedDelete(mgcBizDir)) {
                        XLog.i(LOG_TAG, "MgcCleaner checkCacheIfCanDelete already Renamed:",
                                mgcBizDir.getAbsolutePath());
                        renamedDeleteFiles.add(mgcBizDir);
                        return true;
                    }

                    File[] bundleVersionDirs = mgcBizDir.listFiles();
                    if (null == bundleVersionDirs || bundleVersionDirs.length <= 0) {
                        XLog.i(LOG_TAG, "MgcCleaner checkCacheIfCanDelete has no files:", mgcBizDir.getAbsolutePath());
                        return true;
                    }

                    // Whitelist status is decided once for the bundle dir and governs both the
                    // whole-dir rename and the partial renames below.
                    boolean isOutsideWhitelist = CipsMetricsUtils.isOutsideList(whiteList, mgcBizDir, true);

                    boolean hasDio = false;
                    boolean canDelete = true;
                    List<File> renamedFiles = new ArrayList<>();
                    for (File bizDir : bundleVersionDirs) {
                        File[] bundleFiles = bizDir.listFiles();
                        if (null == bundleFiles || bundleFiles.length <= 0) {
                            continue;
                        }
                        // Stays true for a version dir with no dio files, so such a dir is queued
                        // whole when the bundle is outside the whitelist.
                        boolean allDio = true;
                        List<File> currentDioFiles = new ArrayList<>();
                        for (File file : bundleFiles) {
                            if (!DioAccessTracker.isDioFile(file)) {
                                continue;
                            }
                            hasDio = true;
                            int duration = dioFileHelper.getFileAgeDays(file);
                            if (duration >= cleanDurationMinutes) {
                                currentDioFiles.add(file);
                            } else {
                                allDio = false;
                                canDelete = false;
                                // The first young dio file stops the scan of this version dir;
                                // older files listed after it are not collected, but the remaining
                                // version dirs are still scanned.
                                break;
                            }
                        }

                        // Partial results are gathered per version dir: a fully expired version
                        // dir is queued as one entry, otherwise only its expired dio files
                        // collected before the break.
                        if (isOutsideWhitelist) {
                            if (allDio) {
                                renamedFiles.add(bizDir);
                                currentDioFiles.clear();
                            } else if (currentDioFiles.size() > 0) {
                                renamedFiles.addAll(currentDioFiles);
                            }
                        }
                    }

                    if (!hasDio) {
                        XLog.i(LOG_TAG, "MgcCleaner checkCacheIfCanDelete has no dio:", mgcBizDir.getAbsolutePath());
                    }

                    // When everything is expired, the whole bundle dir is renamed instead of its
                    // parts, and the per-version list is ignored.
                    if (isOutsideWhitelist && canDelete) {
                        renameToDelete(whiteList, renamedDeleteFiles, mgcBizDir);
                        // Any sibling whose absolute path contains this prefix is renamed with the
                        // main bundle, for example mgc_abc_sub and mgc_abc_sub_2 next to
                        // mgc_abc_abc.
                        String mgcBizSubBaseDir = ddloadBizDir.getAbsolutePath() + File.separator + "mgc_" + cacheId + "_" + "sub";
                        File[] subBizDirs = ddloadBizDir.listFiles();
                        if (null != subBizDirs) {
                            for (File subBizDir : subBizDirs) {
                                if (subBizDir.getAbsolutePath().contains(mgcBizSubBaseDir)) {
                                    renameToDelete(whiteList, renamedDeleteFiles, subBizDir);
                                }
                            }
                        }
                    } else if (renamedFiles.size() > 0) {
                        // Reached when a young file blocked full deletion, or when the bundle is
                        // whitelisted, in which case the list is empty.
                        for (File renamedFile : renamedFiles) {
                            renameToDelete(whiteList, renamedDeleteFiles, renamedFile);
                        }
                    }
                    // Returns false when any dio file is younger than the limit, which keeps the
                    // caller from renaming the cache folder.
                    return canDelete;
                } else {
                    XLog.i(LOG_TAG, "MgcCleaner checkCacheIfCanDelete has no dioDir:", mgcBizDir.getAbsolutePath());
                    // A missing bundle dir, including one renamed earlier in this pass, makes the
                    // cache folder deletable.
                    return true;
                }

            } else {
                return true;
            }

        }

    }

    /**
     * Cleans one flat directory of dio files. First, files older than the limit are renamed. With
     * strategy 6, the oldest remaining files are then evicted until the directory fits
     * maxSizeBytes.
     */
    final class RnCleaner extends BaseCleaner {

        public String dioBaseDir;

        public RnCleaner(String biz, CIPSStrategy.LruConfig config, String dioBaseDir) {
            super(biz, config);
            this.dioBaseDir = dioBaseDir;
        }

        @Override
        public void clean() {

            long start = SystemClock.elapsedRealtime();

            // The null check on dioBaseDir and the same first-access gate as the other cleaners
            // both run before any disk access.
            if (null == dioBaseDir
                    || cleanDurationMinutes <= 0
                    || dioFileHelper.getDaysSinceFirstAccess() < cleanDurationMinutes) {
                return;
            }

            File dioFileDir = new File(getBaseDir().getAbsolutePath() + dioBaseDir);
            if (!dioFileDir.exists() || !dioFileDir.isDirectory()) {
                return;
            }

            File[] files = dioFileDir.listFiles();
            if (null == files || files.length <= 0) {
                return;
            }

            List<File> renamedDeleteFiles = new ArrayList<>();

            // The eviction set exists only for strategy 6; otherwise the size total is computed
            // but not used.
            TreeSet<File> existFiles = null;
            if (strategy == 6) {
                existFiles = new TreeSet(FILE_ORDER);
            }
            long totalSize = 0L;
            for (File fileOfAsset : files) {
                if (isRenamedDelete(fileOfAsset)) {
                    renamedDeleteFiles.add(fileOfAsset);
                } else if (DioAccessTracker.isDioFile(fileOfAsset)
                        && dioFileHelper.getFileAgeDays(fileOfAsset) >= cleanDurationMinutes) {
                    // An expired dio file is renamed and left out of the size total.
                    renameToDelete(whiteList, renamedDeleteFiles, fileOfAsset);
                } else {
                    // Everything else counts toward the size total, whether or not it is a dio
                    // file and whether or not it can be evicted.
                    totalSize += fileOfAsset.length();
                    if (null != existFiles
                            // 当前正在打开的文件也不删除
                            && DioAccessTracker.getLastAccessTimeMillis(fileOfAsset) < START_TIME_MILLIS) {
                        // The candidate test is only on last access time, so recently opened files
                        // are counted in the total but never evicted.
                        existFiles.add(fileOfAsset);
                    }
                }
            }

            if (strategy == 6 && null != existFiles) {
                // Example: maxSize 100 gives 104857600 bytes. With 120 MB remaining and the oldest
                // candidates at 15 MB and 10 MB, evicting the first leaves 105 MB, still above the
                // cap; evicting the second leaves 95 MB and the loop stops. An exhausted set also
                // ends the loop.
                while (totalSize > maxSizeBytes) {
                    File fileOfAsset = existFiles.pollFirst();
                    if (null == fileOfAsset) {
                        break;
                    }

                    totalSize -= fileOfAsset.length();
                    renameToDelete(whiteList, renamedDeleteFiles, fileOfAsset);
                }
            }

            long renameCost = SystemClock.elapsedRealtime() - start;

            XLog.i(LOG_TAG, "deleteFiles:", renamedDeleteFiles, "，dioBaseDir:", dioBaseDir, "，cost:", renameCost);

            reportDeleted(renamedDeleteFiles, renameCost);
        }

    }

    /**
     * Cleans mmp package version dirs under hera/app by dio file age in their pkgsource pages. A
     * version is renamed whole when nothing in it is young; otherwise only its expired dio files
     * are renamed.
     */
    final class MmpCleaner extends BaseCleaner {

        public MmpCleaner(int cleanDuration, List<String> cleanWhiteList) {
            super(BIZ_MMP, cleanDuration, cleanWhiteList);
        }

        @Override
        public void clean() {

            long start = SystemClock.elapsedRealtime();

            if (cleanDurationMinutes <= 0 || dioFileHelper.getDaysSinceFirstAccess()
                    < cleanDurationMinutes) {
                return;
            }

            // Each child of this directory is treated as one package version dir.
            File mgcMMPDir = new File(getBaseDir().getAbsolutePath() + "/files/cips/common/mtplatform_mmp/assets/hera/app");
            if (!mgcMMPDir.exists() || !mgcMMPDir.isDirectory()) {
                return;
            }

            File[] packageVersionDirs = mgcMMPDir.listFiles();

            if (null == packageVersionDirs || packageVersionDirs.length <= 0) {
                return;
            }

            List<File> renamedDeleteFiles = new ArrayList<>();
            // A version dir marked on an earlier pass is queued again; otherwise it is renamed
            // whole when checkPkgSourceCleanable returns true.
            for (File packageVersionDir : packageVersionDirs) {
                if (isRenamedDelete(packageVersionDir)) {
                    renamedDeleteFiles.add(packageVersionDir);
                } else if (checkPkgSourceCleanable(packageVersionDir, renamedDeleteFiles)) {
                    renameToDelete(whiteList, renamedDeleteFiles, packageVersionDir);
                }
            }

            long renameCost = SystemClock.elapsedRealtime() - start;

            XLog.i(LOG_TAG, "MMPCleaner renamedDeleteFiles:", renamedDeleteFiles, "，cost:", renameCost);

            reportDeleted(renamedDeleteFiles, renameCost);
        }

        /**
         * Returns false for whitelisted version dirs. Returns true when the version dir, its
         * pkgsource dir or its pages are missing or empty. Otherwise it returns true only if every
         * dio file in every page is at least cleanDurationMinutes days old. When false, the
         * expired dio files are renamed here.
         */
        private boolean checkPkgSourceCleanable(File packageVersionDir, List<File> deleteFileList) {

            if (!CipsMetricsUtils.isOutsideList(whiteList, packageVersionDir, true)) {
                return false;
            }

            // A missing or non-directory entry still returns true, so the caller tries to rename
            // it whole.
            if (!packageVersionDir.exists() || !packageVersionDir.isDirectory()) {
                return true;
            }

            File pkgSource = new File(
                    packageVersionDir.getAbsolutePath() + File.separator + "pkgsource");
            if (!pkgSource.exists() || !pkgSource.isDirectory()) {
                return true;
            }

            File[] pages = pkgSource.listFiles();
            if (null == pages || pages.length <= 0) {
                return true;
            }

            boolean canDelete = true;
            boolean hasDio = false;
            List<File> mayBeDeleteFiles = new ArrayList<>();
            for (File page : pages) {
                File[] bundleFiles = page.listFiles();
                if (null == bundleFiles) {
                    continue;
                }
                for (File bundleFile : bundleFiles) {
                    // Non-dio files never block deletion; a version dir whose pages hold only
                    // non-dio files returns true and is renamed whole.
                    if (DioAccessTracker.isDioFile(bundleFile)) {
                        hasDio = true;
                        int duration = dioFileHelper.getFileAgeDays(bundleFile);
                        if (duration < cleanDurationMinutes) {
                            canDelete = false;
                        } else {
                            mayBeDeleteFiles.add(bundleFile);
                        }
                    }
                }
            }

            // Expired files are renamed individually only when a young file keeps the version; if
            // everything is expired, the caller's whole-dir rename covers them.
            if (!canDelete) {
                for (File file : mayBeDeleteFiles) {
                    renameToDelete(whiteList, deleteFileList, file);
                }
            }

            if (!hasDio) {
                XLog.i(LOG_TAG, "MMPCleaner has no dio:", packageVersionDir);
            }

            // Unlike the mgc check, every page is scanned without an early stop, so all expired
            // files are found even after a young one.
            return canDelete;
        }
    }

    /**
     * Cleans the nested ddload trees of msc and knb. First, each top-level biz dir is renamed
     * whole when fully expired, or pruned of expired dio files. With strategy 6, a size-capped
     * eviction of the oldest dio files across the whole tree follows.
     */
    final class DddCleaner extends BaseCleaner {

        public final String dioBaseDir;

        public DddCleaner(String biz, CIPSStrategy.LruConfig config, String dioBaseDir) {
            super(biz, config);
            this.dioBaseDir = dioBaseDir;
        }

        @Override
        public void clean() {

            long start = SystemClock.elapsedRealtime();

            // Same gate as the other cleaners: no dio base path, a non-positive limit, or too
            // short a history ends the clean early.
            if (null == dioBaseDir || cleanDurationMinutes <= 0
                    || dioFileHelper.getDaysSinceFirstAccess() < cleanDurationMinutes) {
                return;
            }

            File dddBizRootDir = new File(getBaseDir().getAbsolutePath() + dioBaseDir);
            if (dddBizRootDir.exists() && dddBizRootDir.isDirectory()) {
                File[] dddBizDirs = dddBizRootDir.listFiles();
                if (null == dddBizDirs || dddBizDirs.length <= 0) {
                    return;
                }
                List<File> renamedDeleteFiles = new ArrayList<>();
                for (File dddBizDir : dddBizDirs) {
                    // Whitelisted top-level dirs are skipped entirely in the age pass.
                    if (!CipsMetricsUtils.isOutsideList(whiteList, dddBizDir, true)) {
                        continue;
                    }

                    if (isRenamedDelete(dddBizDir)) {
                        renamedDeleteFiles.add(dddBizDir);
                    } else if (checkDddDirCleanable(dddBizDir, renamedDeleteFiles)) {
                        // checkDddDirCleanable returning true means no young dio file was found
                        // anywhere below this dir, so the whole dir is renamed.
                        renameToDelete(whiteList, renamedDeleteFiles, dddBizDir);
                    }
                }

                // The size pass walks the tree again after the age renames, so renamed top-level
                // dirs no longer count toward the total.
                if (strategy == 6) {
                    TreeSet<File> existFiles = new TreeSet(FILE_ORDER);
                    // The size pass runs after the age pass. Top-level entries already renamed are
                    // skipped and not counted. Entries for which isOutsideList returns false add
                    // their whole size but can never be evicted.
                    long totalSize = traverseDddDir(dddBizRootDir, existFiles, renamedDeleteFiles);
                    while (totalSize > maxSizeBytes) {
                        File fileOfAsset = existFiles.pollFirst();
                        if (null == fileOfAsset) {
                            break;
                        }

                        totalSize -= fileOfAsset.length();
                        renameToDelete(whiteList, renamedDeleteFiles, fileOfAsset);
                    }
                }

                long renameCost = SystemClock.elapsedRealtime() - start;

                XLog.i(LOG_TAG, "DDDDioCleaner deleteFiles renamedDeleteFiles:", renamedDeleteFiles, "，dioBaseDir:",
                        dioBaseDir, "，cost:", renameCost);

                reportDeleted(renamedDeleteFiles, renameCost);
            }
        }

        /**
         * Returns the byte size of the tree below dddBizDir and fills deletableDioFiles with dio
         * files last accessed before START_TIME_MILLIS. Whitelisted children add their whole size
         * and are not searched, and already renamed files are appended to renameFiles. A missing
         * or empty dir adds 0.
         */
        private long traverseDddDir(File dddBizDir, SortedSet<File> deletableDioFiles, List<File> renameFiles) {

            if (dddBizDir.exists() && dddBizDir.isDirectory()) {
                long currentSize = 0;
                File[] dddVersionDirs = dddBizDir.listFiles();
                if (null == dddVersionDirs || dddVersionDirs.length <= 0) {
                    return currentSize;
                }
                for (File subDir : dddVersionDirs) {
                    // 非白名单忽略
                    if (!CipsMetricsUtils.isOutsideList(whiteList, subDir, true)) {
                        // A whitelisted child's size still counts toward the cap, so its bytes
                        // push older files elsewhere out.
                        currentSize += DirSizeUtil.getDirSize(subDir);
                        continue;
                    }

                    // A renamed file marked during the age pass is appended a second time here;
                    // reportDeleted deletes it once because the second copy no longer exists.
                    // Renamed directories are neither counted nor queued.
                    if (isRenamedDelete(subDir)) {
                        if (!subDir.isDirectory()) {
                            renameFiles.add(subDir);
                        }
                        continue;
                    }

                    if (subDir.isDirectory()) {
                        currentSize += traverseDddDir(subDir, deletableDioFiles, renameFiles);
                    } else {
                        currentSize += subDir.length();
                        if (DioAccessTracker.isDioFile(subDir) &&
                                DioAccessTracker.getLastAccessTimeMillis(subDir) < START_TIME_MILLIS) {
                            // Non-dio files and files opened since startup are counted in the size
                            // but are never eviction candidates.
                            deletableDioFiles.add(subDir);
                        } else {
                            XLog.i(LOG_TAG, "DDDDioCleaner traverseDDDBizDir has not dio file or used",
                                    dddBizDir.getAbsolutePath(), subDir.getAbsolutePath());
                        }
                    }

                }

                return currentSize;
            } else {
                return 0;
            }

        }

        /**
         * Recursive age check. It returns false for a whitelisted dir or when any dio file at any
         * depth is younger than the limit, and true for a missing or empty dir. When it returns
         * false, the expired dio files at this level are renamed here; deeper levels rename their
         * own.
         */
        private boolean checkDddDirCleanable(File dddBizDir, List<File> renamedDeleteFiles) {
            if (dddBizDir.exists() && dddBizDir.isDirectory()) {
                // 非白名单不做清理
                if (!CipsMetricsUtils.isOutsideList(whiteList, dddBizDir, true)) {
                    return false;
                }

                File[] dddVersionDirs = dddBizDir.listFiles();
                if (null == dddVersionDirs || dddVersionDirs.length <= 0) {
                    return true;
                }
                boolean canDelete = true;
                List<File> deletableDioFiles = new ArrayList<>();
                for (File subDir : dddVersionDirs) {
                    if (subDir.isDirectory()) {
                        // The first non-cleanable subdirectory stops the scan of this level, so
                        // sibling files listed after it are not examined.
                        if (!checkDddDirCleanable(subDir, renamedDeleteFiles)) {
                            canDelete = false;
                            break;
                        }
                    } else if (DioAccessTracker.isDioFile(subDir)) {
                        int duration = dioFileHelper.getFileAgeDays(subDir);
                        // A young dio file blocks the whole dir but does not stop the loop, so
                        // later expired files at this level are still collected.
                        if (duration < cleanDurationMinutes) {
                            canDelete = false;
                        } else {
                            deletableDioFiles.add(subDir);
                        }
                    }
                }

                // When the whole dir is cleanable, nothing is renamed here; the caller renames the
                // dir as one entry instead.
                if (!canDelete) {
                    for (File file : deletableDioFiles) {
                        renameToDelete(whiteList, renamedDeleteFiles, file);
                    }
                }

                return canDelete;
            } else {
                return true;
            }
        }

    }

    // Renames the file with the delete suffix and queues it; the actual deletion happens when reporting.
    public static void renameToDelete(List<String> whiteList, List<File> needDeleteFiles, File file) {

        // Only entries for which isOutsideList returns true are renamed and queued.
        if (CipsMetricsUtils.isOutsideList(whiteList, file, true)) {
            // On a failed rename the original File is queued under its unchanged name, and
            // reportDeleted will skip it because it lacks the marker.
            File renamedFile = renameForDelete(file);
            needDeleteFiles.add(renamedFile);
        }

    }

    /**
     * Returns the renamed File on success; returns origin unchanged when it is null, does not
     * exist, or renameTo fails.
     */
    private static File renameForDelete(File origin) {

        if (null != origin) {
            if (origin.exists()) {
                // The marker is appended in the same parent directory, so "a.dio" becomes
                // "a.dio.delete" and a directory named v2 becomes v2.delete.
                File dest = new File(origin.getParentFile(), origin.getName() + DELETE_SUFFIX);
                if (origin.renameTo(dest)) {
                    XLog.i(LOG_TAG, "renameFile absolutePath:", origin.getAbsolutePath());
                    return dest;
                } else {
                    XLog.i(LOG_TAG, "renameFile failed:", origin.getAbsolutePath());
                }
            }
        }
        return origin;
    }

    /**
     * Returns false for null or missing files, so an entry deleted earlier is never queued again.
     */
    public static boolean isRenamedDelete(File file) {
        if (null != file && file.exists()) {
            String name = file.getName();
            // Both a leading and a trailing marker count; for example, "x.delete" and ".deletex"
            // both match.
            return name.startsWith(DELETE_SUFFIX) || name.endsWith(DELETE_SUFFIX);
        }

        return false;
    }
}
