package com.meituan.android.common.horn.extra.sync;

/**
 * A channel over which the config server tells the Horn client which cached configs are out of
 * date.
 */
public interface ISyncService {

    void registerSyncListener(ISyncServiceListener listener);

    /**
     * Asks the server for the cache-clean messages sent while the channel was down.
     */
    void startConfigCleanSync();
}
