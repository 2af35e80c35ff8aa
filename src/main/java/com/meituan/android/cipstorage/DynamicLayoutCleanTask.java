/*
 * Deletes cached template files from the app's dynamic-templates directory when the dynamiclayout
 * LRU config calls for it, then reports how much space was freed. execute reads the config and
 * first deletes files idle for at least the configured number of days. It gathers the remaining
 * older files into a sorted set, then removes candidates from the front of that set until the
 * non-journal total fits maxSize. The journal file counts toward the total but is never deleted. A
 * report and a recorded clean size happen only when something was removed.
 */
package com.meituan.android.cipstorage;

import android.support.annotation.RequiresApi;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.metrics.util.TimeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * dynamiclayout 清理任务
 *
 * 清理 /files/cips/common/mtplatform/assets/dynamic-templates 目录下的缓存文件，
 * 清理策略：4 按总大小清理，5 按未访问天数清理，6 两者都执行。
 */
@RequiresApi(api = 26)
public final class DynamicLayoutCleanTask extends CleanTaskManager.BaseCleanTask {

    public static final String TAG = "DynamiclayoutCleanTask";
    public static final String FRAMEWORK_NAME = "dynamiclayout";
    public static final String LRU_CLEAN_EVENT = "cipsm.lruclean";
    public static final String DYNAMIC_TEMPLATES_PATH = "/files/cips/common/mtplatform/assets/dynamic-templates";

    @Override
    public final String getTaskName() {
        return "dynamic.templates";
    }

    @Override
    public final boolean isEnable(CleanContext context) {
        return true;
    }

    @Override
    public final long getInterval(CleanContext context) {
        // 12 * 3600 = 43200, which is twelve hours if the caller reads the interval in seconds.
        return 12 * 3600;
    }

    @Override
    public final void execute(CleanContext context) {
        CIPSStrategy.LruConfig lruConfig = CIPSStrategy.getLruConfig(FRAMEWORK_NAME);
        if (lruConfig == null) {
            return;
        }

        // Size cleaning needs strategy 4 or 6 and a maxSize from 1 to 10239 MB, so strategy 5 or
        // maxSize 0 turns it off.
        boolean sizeCleanEnabled = (lruConfig.strategy == 6 || lruConfig.strategy == 4) && lruConfig.maxSize > 0 && lruConfig.maxSize < 10 * 1024;
        // Age cleaning needs strategy 5 or 6 and a duration from 1 to 364 days.
        boolean durationCleanEnabled = (lruConfig.strategy == 6 || lruConfig.strategy == 5) && lruConfig.duration > 0 && lruConfig.duration < 365;
        if (!sizeCleanEnabled && !durationCleanEnabled) {
            XLog.i(TAG, "not clean:", lruConfig);
            return;
        }

        // maxSize 配置单位为 MB
        long maxSize = lruConfig.maxSize * 1024L * 1024;
        // For example, maxSize 50 becomes 52,428,800 bytes.
        int duration = lruConfig.duration;

        File appDataDir = FileMetricsUtil.getAppDataDir(AppContextHolder.context);
        if (appDataDir == null) {
            return;
        }

        File dstDir = new File(appDataDir.getAbsolutePath() + DYNAMIC_TEMPLATES_PATH);
        if (!dstDir.exists() || !dstDir.isDirectory()) {
            return;
        }

        File[] files = dstDir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        long cleanLruSize = 0;
        long lruCleanDjournalSize = 0;
        long totalSize = 0;
        long currentSize = 0;
        // A null set means size cleaning is off, so both the candidate branch and the trimming
        // loop are skipped.
        TreeSet<LruTaskScheduler.CleanJob.CleanCandidate> pendingFiles = sizeCleanEnabled ? new TreeSet<>() : null;

        for (File file : files) {
            // The journal's size is added to the total and kept apart so the size limit can
            // exclude it.
            if ("journal".equals(file.getName())) {
                lruCleanDjournalSize = file.length();
                totalSize += lruCleanDjournalSize;
                continue;
            }
            long lastModified = DioAccessTracker.getLastAccessTimeMillis(file);
            long fileSize = file.length();
            totalSize += fileSize;
            // Integer division truncates, so a file idle for 2.9 days counts as 2.
            int idleDays = (int) ((System.currentTimeMillis() - lastModified) / (1000 * 60 * 60 * 24));
            if (durationCleanEnabled && idleDays >= duration) {
                XLog.i(TAG, "clean duration delete:", file.getName());
                cleanLruSize += FileDeleter.deleteFile(file);
            } else if (pendingFiles != null && lastModified < DioCleanerManager.START_TIME_MILLIS) {
                pendingFiles.add(new LruTaskScheduler.CleanJob.CleanCandidate(lastModified, file));
            }
        }

        currentSize = totalSize - cleanLruSize;
        // Example: total 60 MB, journal 1 MB, nothing removed by age, maxSize 50 MB; 59 MB exceeds
        // 50 MB, so candidates are deleted until at most 50 MB of non-journal data remains.
        if (pendingFiles != null && currentSize - lruCleanDjournalSize > maxSize) {
            // 按最近访问时间从旧到新删除，直到不超过 maxSize
            while (currentSize - lruCleanDjournalSize > maxSize) {
                LruTaskScheduler.CleanJob.CleanCandidate first = pendingFiles.pollFirst();
                // When the candidates run out, the loop stops even if the size is still over the
                // limit.
                if (first == null) {
                    break;
                }
                File file = first.file;
                // The length is read before deletion, and a failed delete adds nothing to the
                // counters.
                long fileSize = file.length();
                XLog.i(TAG, "clean maxSize delete:", file.getName());
                if (file.delete()) {
                    cleanLruSize += fileSize;
                    currentSize -= fileSize;
                }
            }
        }

        // Nothing is reported or recorded when no bytes were removed.
        if (cleanLruSize <= 0) {
            XLog.i(TAG, "clean delete nothing, totalSize:", totalSize);
            return;
        }

        Map<String, Object> info = new HashMap<>();
        info.put("lfls", CIPSStrategy.isLowFreqAndStorageType() ? 1 : 0);
        info.put("totalSize", totalSize);
        // This remaining size still includes the journal.
        info.put("currentSize", totalSize - cleanLruSize);
        info.put("deleteSize", cleanLruSize);
        info.put("journalSize", lruCleanDjournalSize);
        info.put("clean_strategy", lruConfig.strategy);
        info.put("maxSize", lruConfig.maxSize);
        info.put("cleanDuration", lruConfig.duration);
        info.put("framework", FRAMEWORK_NAME);

        AppContextHolder.reportEventFull(LRU_CLEAN_EVENT, "", cleanLruSize, info, false, "m2", null);
        // Adds the freed bytes under today's date.
        CIPSStrategy.recordCleanSize(TimeUtil.currentSysDate(), cleanLruSize);
    }
}
