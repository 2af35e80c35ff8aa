/*
 * Cleans storage directories on a 12-hour schedule so that each configured directory stays under
 * its size limit. execute first logs the active LRU entries that are enabled, then walks the
 * per-directory storage configs. Each directory with a positive strategy goes through the
 * one-level maxSize path in this class (select, then delete and report). Each directory with a
 * non-positive strategy is handed to a CleanJob. Selection sums the sizes of the top-level
 * entries, orders the eligible ones as CleanCandidates and takes them until the running total fits
 * within maxSize.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;

import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;

public final class LruCleanTask extends CleanTaskManager.BaseCleanTask {
    public static final String TAG = "CIPSLRUCleanTask";
    /**
     * Negative strategy codes that execute maps to the maxSize strategies 4, 5 and 6 before
     * running a CleanJob; any other non-positive value is passed on unchanged.
     */
    public static final int STRATEGY_CODE_1004 = -1004;
    public static final int STRATEGY_CODE_1005 = -1005;
    public static final int STRATEGY_CODE_1006 = -1006;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getTaskName() {
        return "clean.lru";
    }

    @Override
    public final boolean isEnable(CleanContext config) {
        return true;
    }

    /**
     * 12小时
     */
    @Override
    public final long getInterval(CleanContext config) {
        // 12 * 60 * 60 = 43200, so the interval is expressed in seconds.
        return 12 * 60 * 60L;
    }

    @Override
    public final void execute(CleanContext config) {
        // 1、主动LRU清理
        JSONObject activeLRUConfig = config.getJsonConfig("activeLRUConfig", new JSONObject());
        // This pass only logs the enabled directories and removes no files. A key whose value is
        // not a JSON object counts as disabled.
        if (activeLRUConfig != null && activeLRUConfig.length() > 0) {
            Iterator<String> keys = activeLRUConfig.keys();
            while (keys.hasNext()) {
                String dirPath = keys.next();
                JSONObject lruConfig = activeLRUConfig.optJSONObject(dirPath);
                boolean enable = lruConfig != null && lruConfig.optBoolean("enable", false);
                if (!enable) {
                    continue;
                }
                CIPSStrategy.logLruConfig(dirPath, "idleTask", null);
            }
        }
        // 2、按目录配置执行maxSize清理
        Map<String, CleanContext.DioConfig> storageConfigs = config.getStorageConfigs();
        if (storageConfigs != null && storageConfigs.size() > 0) {
            for (Map.Entry<String, CleanContext.DioConfig> storageConfig : storageConfigs.entrySet()) {
                String dirPath = storageConfig.getKey();
                if (TextUtils.isEmpty(dirPath)) {
                    continue;
                }
                CleanContext.DioConfig dioConfig = storageConfig.getValue();
                // 判断是否生成了lruConfig
                CIPSStrategy.LruConfig lruConfig = CIPSStrategy.selectLruConfig(dioConfig);
                if (lruConfig == null) {
                    continue;
                }
                // Positive strategies take the one-level maxSize path in this class, which
                // overrides the strategy with 4 whatever its value.
                if (lruConfig.strategy > 0) {
                    cleanLruDirectory(dirPath, lruConfig);
                } else {
                    // 将负数策略码映射为对应的maxSize策略
                    if (lruConfig.strategy == STRATEGY_CODE_1004) {
                        lruConfig.strategy = 4;
                    } else if (lruConfig.strategy == STRATEGY_CODE_1005) {
                        lruConfig.strategy = 5;
                    } else if (lruConfig.strategy == STRATEGY_CODE_1006) {
                        lruConfig.strategy = 6;
                    }
                    // The CleanJob receives this task and is run with true; a strategy of 0, or a
                    // negative value other than the three codes, reaches it unchanged.
                    new LruTaskScheduler.CleanJob(dirPath, lruConfig, this).run(true);
                }
            }
        }
    }

    /**
     * 按maxSize清理rootPath下的一级文件，并记录上报
     */
    public static void cleanLruDirectory(String rootPath, CIPSStrategy.LruConfig lruConfig) {
        Object[] objArr = {rootPath, lruConfig};
        ChangeQuickRedirect changeQuickRedirect = LruCleanTask.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is forwarded there and
        // the body below is skipped; the other methods follow the same pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8f120c5cf7d40e2104a53c2c53b0ce58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8f120c5cf7d40e2104a53c2c53b0ce58");
            return;
        }
        if (lruConfig == null) {
            XLog.i(TAG, "execute 普通用户未配置指定目录LRUConfig:", rootPath);
            return;
        }
        // 强制切换淘汰策略
        lruConfig.strategy = 4;
        List<String> lruCleanFiles = selectLruFiles(rootPath, lruConfig);
        // A null list means the directory is missing or empty, or is already within maxSize, so
        // nothing is deleted or reported.
        if (lruCleanFiles != null) {
            XLog.i(TAG, " lruCleanFiles:", lruCleanFiles);
            reportCleanResult(rootPath, lruCleanFiles);
        }
    }

    /**
     * 按LRU顺序选出需要删除的文件，直到总大小不超过maxSize
     */
    private static List<String> selectLruFiles(String rootPath, CIPSStrategy.LruConfig lruConfig) {
        Object[] objArr = {rootPath, lruConfig};
        ChangeQuickRedirect changeQuickRedirect = LruCleanTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "16c43a13f8e8d71aa0aa70f7ca7fa767",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "16c43a13f8e8d71aa0aa70f7ca7fa767");
        }
        File rootFile = new File(rootPath);
        if (!rootFile.exists() || !rootFile.isDirectory()) {
            XLog.i(TAG, "recordLruMaxSizeCleanOneDepth rootFile不存在或不是目录:", rootPath);
            return null;
        }
        File[] files = rootFile.listFiles();
        if (files == null || files.length <= 0) {
            XLog.i(TAG, "recordLruMaxSizeCleanOneDepth rootFile目录下没有文件:", rootPath);
            return null;
        }
        long totalSize = 0;
        // Candidates are ordered by CleanCandidate's own comparison, and pollFirst below takes the
        // lowest first. As in any TreeSet, candidates that compare equal are kept only once.
        TreeSet<LruTaskScheduler.CleanJob.CleanCandidate> which = new TreeSet<>();
        for (File file : files) {
            long fileSize = DirSizeUtil.getDirSize(file);
            totalSize += fileSize;
            // Every top-level entry counts toward totalSize. Entries for which isOutsideList
            // returns false never become candidates, so they are never selected for deletion.
            if (!CipsMetricsUtils.isOutsideList(lruConfig.whitelist, file, false)) {
                continue;
            }
            // The value from MMKV.a(file).b() is given to the candidate together with the file.
            // The size is set afterwards because the constructor does not take it.
            long mmkvTime = MMKV.a(file).b();
            LruTaskScheduler.CleanJob.CleanCandidate candidate = new LruTaskScheduler.CleanJob.CleanCandidate(mmkvTime, file);
            candidate.size = fileSize;
            which.add(candidate);
        }
        List<String> cleanDirs = new ArrayList<>();
        // lruConfig.maxSize 单位为M，转成B
        long maxSize = lruConfig.maxSize * 1024L * 1024L;
        while (totalSize > maxSize) {
            LruTaskScheduler.CleanJob.CleanCandidate candidate = which.pollFirst();
            // Candidates can run out before the total drops under the limit, for instance when
            // excluded entries make up most of the size. The loop then ends with whatever was
            // already selected.
            if (candidate == null) {
                break;
            }
            long fileSize = candidate.size;
            cleanDirs.add(candidate.file.getAbsolutePath());
            totalSize -= fileSize;
        }
        // The list is empty when the total was already at or below maxSize, or when no entry was a
        // candidate.
        if (cleanDirs.isEmpty()) {
            XLog.i(TAG, "recordLruMaxSizeCleanOneDepth 该目录下的文件总大小小于maxSize:", lruConfig.maxSize, "不记录:", rootPath);
            return null;
        }
        return cleanDirs;
    }

    /**
     * 删除选出的文件，并上报清理结果的大小
     */
    private static void reportCleanResult(String rootPath, List<String> lruCleanFiles) {
        Object[] objArr = {rootPath, lruCleanFiles};
        ChangeQuickRedirect changeQuickRedirect = LruCleanTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "50e331f648153aaeb97d893c6f38f9e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "50e331f648153aaeb97d893c6f38f9e6");
            return;
        }
        long totalDeleteSize = 0;
        for (String lruCleanFile : lruCleanFiles) {
            File lruCleanFileWrapper = new File(lruCleanFile);
            // The sum counts what deleteFile returns for each path, not the sizes measured during
            // selection.
            long deleteSize = FileDeleter.deleteFile(lruCleanFileWrapper);
            totalDeleteSize += deleteSize;
        }
        // Nothing is reported when the returned sizes add up to zero.
        if (totalDeleteSize > 0) {
            Map<String, Long> detail = new HashMap<>();
            // The three flags are stored as 1 or 0 because the map holds only Long values. The
            // directory path is itself a key that maps to the bytes removed.
            detail.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1L : 0L);
            detail.put("lfls_trans", CIPSStrategy.isLowFreqAndStorageTrans() ? 1L : 0L);
            detail.put("isLowStorage", CIPSStrategy.isLowStorageUser() ? 1L : 0L);
            detail.put(rootPath, totalDeleteSize);
            detail.put("completeTime", System.currentTimeMillis());
            XLog.i(TAG, "backgroundLruMaxSizeClean 后台清理完成，detail:", detail);
            AppContextHolder.reportClean("cache", totalDeleteSize, detail);
        } else {
            XLog.i(TAG, "backgroundLruMaxSizeClean totalDeleteSize为0，该目录下没有文件:", rootPath);
        }
    }
}
