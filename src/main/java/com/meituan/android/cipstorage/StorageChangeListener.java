package com.meituan.android.cipstorage;

/**
 * Told of changes made through a CIPStorageCenter in this process. channel is the center's
 * channel name and config the place that changed.
 */
public interface StorageChangeListener {

    /**
     * One key was set or removed.
     */
    void onStorageChanged(String channel, StorageConfig config, String key);

    /**
     * Every key of one config was removed at once.
     */
    void onAllRemoved(String channel, StorageConfig config);
}
