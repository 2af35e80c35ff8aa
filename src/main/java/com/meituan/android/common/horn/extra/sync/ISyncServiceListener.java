package com.meituan.android.common.horn.extra.sync;

/**
 * Hears from an ISyncService.
 */
public interface ISyncServiceListener {

    /**
     * Cached config of type key older than version is out of date.
     */
    void onConfigCleanOldVersion(String key, long version);

    void onSyncServiceReady();
}
