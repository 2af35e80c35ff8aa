/*
 * Measures device and app storage. Device totals come from StatFs block counts on the data
 * partition. App usage comes from StorageStatsManager on API 26 and up, or else from recursively
 * summing the app data, internal cache and external app directories. The result is kept in the
 * static cachedStorageStats: getAppStorageStats returns it without querying again once it is set,
 * while loadAppStorageStats with refresh false queries again, though if that system query fails an
 * existing cached value is returned unchanged rather than rescanned.
 */
package com.meituan.android.cipstoragemetrics;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.meituan.android.common.metricx.utils.XLog;

import java.io.File;
import java.util.List;

public class FileMetricsUtil {

    public static final String LOG_TAG = "FileMetricsUtil";
    public static AppStorageStats cachedStorageStats = null;

    /**
     * 外部存储是否被挂载
     *
     * @return True if is mounted.
     */
    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取手机存储空间总和
     *
     * @return long
     */
    public static long getDataTotalBytes() {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        // Block size and count are held as long, so the product is computed in 64 bits; e.g.
        // 4096-byte blocks times 30,000,000 blocks is 122,880,000,000 bytes, far beyond the int
        // range.
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取磁盘可用空间
     *
     * @return long
     */
    public static long getDataAvailableBytes() {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        // Counts only the free blocks that applications may use, so this can be lower than the
        // total free space.
        long availableBlocks = statFs.getAvailableBlocks();

        return availableBlocks * blockSize;
    }

    public static File getAppDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getDataDir();
        }
        // Before API 24 there is no getDataDir, so the parent of the cache directory stands in as
        // the app data directory.
        File internalCacheRoot = context.getCacheDir();
        return internalCacheRoot != null ? internalCacheRoot.getParentFile() : null;
    }

    @Nullable
    private static File getExternalCacheRoot(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        // Taking the parent measures the app's whole external directory, files as well as cache.
        return externalCacheDir != null ? externalCacheDir.getParentFile() : null;
    }

    @Nullable
    private static File getSharedPrefsDir(@NonNull Context context) {
        File dataDir = getAppDataDir(context);
        return dataDir == null ? null : new File(dataDir.getAbsolutePath() + File.separator + "shared_prefs");
    }

    /**
     * 文件夹大小
     *
     * @return long
     */
    public static long getDirectorySize(File dir, List<FileEntry> fileEntries) {
        // A missing path counts as 0 and a file counts its length. A directory that is empty or
        // that listFiles cannot read returns 0 rather than its own length.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        File[] childFiles = dir.listFiles();
        if (childFiles == null || childFiles.length < 1) {
            return 0;
        }
        // The directory's own entry length is added to its children's totals. Example: a dir
        // holding a.txt of 100 bytes and sub/ totalling 50 returns dir.length() + 150.
        long sumSize = dir.length();

        for (File file : childFiles) {
            // Recursive calls pass null, so fileEntries records only direct children; directory
            // names get a trailing slash.
            long size = getDirectorySize(file, null);
            if (fileEntries != null) {
                FileEntry fileEntry = new FileEntry();
                if (file.isFile()) {
                    fileEntry.name = file.getName();
                } else {
                    fileEntry.name = file.getName() + "/";
                }
                fileEntry.size = size;
                fileEntries.add(fileEntry);
            }
            sumSize += size;
        }

        return sumSize;
    }

    static final class FileEntry {

        public String name;

        public long size;

        public FileEntry() {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static StorageStats queryStorageStats(@NonNull final Context context) {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context
                .getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // With assertions off, a null manager instead throws NullPointerException, which the
            // catch turns into null, as it does for any other query failure.
            assert storageManager != null;
            // Queries stats for this app's uid on the volume that holds its files directory.
            return storageStatsManager.queryStatsForUid(storageManager.getUuidForPath(context.getFilesDir()),
                    context.getApplicationInfo().uid);
        } catch (Exception e) {
            return null;
        }
    }

    public static AppStorageStats getAppStorageStats(Context context) {
        return loadAppStorageStats(context, true);
    }

    public static AppStorageStats loadAppStorageStats(Context context, boolean refresh) {
        // 使用缓存的数据
        if (cachedStorageStats != null && refresh) {
            return cachedStorageStats;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final StorageStats stats = queryStorageStats(context);
            if (stats != null) {
                cachedStorageStats = new AppStorageStats();
                cachedStorageStats.dataBytes = stats.getDataBytes();
                cachedStorageStats.cacheBytes = stats.getCacheBytes();
                cachedStorageStats.appBytes = stats.getAppBytes();
            }
        }
        // Manual fallback for below API 26, or when the query failed and nothing is cached.
        // External directory bytes are counted as data and appBytes stays 0; because the data
        // directory contains the cache directory, internal cache bytes are counted in dataBytes as
        // well as cacheBytes.
        if (cachedStorageStats == null) {
            long internalDataSize = getDirectorySize(getAppDataDir(context), null);
            long internalCacheSize = getDirectorySize(context.getCacheDir(), null);
            long externalCacheSize = getDirectorySize(getExternalCacheRoot(context), null);
            cachedStorageStats = new AppStorageStats();
            cachedStorageStats.dataBytes = internalDataSize + externalCacheSize;
            cachedStorageStats.cacheBytes = internalCacheSize;
        }
        XLog.i(LOG_TAG, "getAppStorageStats dataBytes:", cachedStorageStats.dataBytes, "，cacheBytes:",
                cachedStorageStats.cacheBytes);
        return cachedStorageStats;
    }

    /**
     * Byte counts; appBytes is filled only by the system-query path.
     */
    public final static class AppStorageStats {

        public long dataBytes;
        public long cacheBytes;
        public long appBytes;
    }
}
