package com.meituan.android.cipstorage;

/**
 * Values shared by the storage cleaners.
 */
public final class StorageCleanConfig {

    /**
     * Files last accessed before this time (the moment this process loaded the class) are not in
     * use by the running app and may be deleted.
     */
    public static volatile long lastAccessThreshold = System.currentTimeMillis();

    private StorageCleanConfig() {
    }
}
