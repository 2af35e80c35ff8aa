package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Bytes one channel takes, in key-value data and in files, split by level. Filled by
 * CIPStorageCenter.scanChannelUsage.
 */
public class ChannelUsage {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key-value data at the storage level.
     */
    public long storageSize;

    /**
     * Key-value data at the cache and temp levels.
     */
    public long cacheSize;

    /**
     * Files under the storage-level directories.
     */
    public long fileStorageSize;

    /**
     * Files under the cache-level directories.
     */
    public long fileCacheSize;

    /**
     * Files under the temp directory and, when asked for, the external directories.
     */
    public long otherSize;

    /**
     * All key-value data of the channel, whatever its level.
     */
    public long kvSize;

    @Override
    public String toString() {
        return "ChannelUsage{storageSize=" + storageSize + ", cacheSize=" + cacheSize
                + ", fileStorageSize=" + fileStorageSize + ", fileCacheSize=" + fileCacheSize
                + ", otherSize=" + otherSize + ", kvSize=" + kvSize + '}';
    }
}
