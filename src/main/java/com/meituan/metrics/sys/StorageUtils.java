/*
 * Reports storage figures: total and available bytes of the data partition through StatFs, and,
 * from API 26, the app's code, data and cache sizes through StorageStatsManager. The three static
 * methods share no state and can be called in any order.
 */
package com.meituan.metrics.sys;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.support.annotation.RequiresApi;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

public class StorageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 获取内部存储总量 /data
    public static long getTotalBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalBytes;

        // From API 18, StatFs returns byte counts directly; older releases need block count
        // multiplied by block size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBytes = statFs.getTotalBytes();
        } else {
            // The cast to long comes before the multiply so the product is computed in 64 bits;
            // for example, 2,000,000 blocks of 4096 bytes gives 8,192,000,000, which is beyond int
            // range.
            totalBytes = (long) statFs.getBlockCount() * statFs.getBlockSize();
        }
        return totalBytes;
    }

    // 获取内部存储剩余量 /data
    public static long getAvailableBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long availableBytes;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBytes = statFs.getAvailableBytes();
        } else {
            // Widened to long first, as for the total, so large partitions do not overflow int.
            availableBytes = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        }
        return availableBytes;
    }

    /**
     * Callers must check the SDK level before calling and must handle a null result.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static StorageStats getAppStorageStats(Context context) {
        // The start time is used only to log how long the query took.
        long startTime = SystemClock.elapsedRealtime();

        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        StorageStats storageStats = null;
        try {
            assert storageManager != null;
            // Stats are looked up for the volume holding the app's files directory, under the
            // app's own uid.
            storageStats = storageStatsManager.queryStatsForUid(
                    storageManager.getUuidForPath(context.getFilesDir()),
                    context.getApplicationInfo().uid);

            XLog.d("Metrics", "App size: " + storageStats.getAppBytes() + " bytes, Data size: " +
                    storageStats.getDataBytes() + " bytes, Cache size: " + storageStats.getCacheBytes()
                    + " bytes, cost " + (SystemClock.elapsedRealtime() - startTime));
        } catch (IOException exception) {
            // stats unavailable, null is returned
        }

        return storageStats;
    }
}
