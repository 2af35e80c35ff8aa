package com.meituan.android.cipstorage;

/**
 * Result of an asynchronous storage call such as CIPStorageCenter.setObjectAsync. The four
 * argument form reports a write or a removal, the five argument form a read with its value.
 * message is null on success and tells what failed otherwise.
 */
public interface at<K, V> {

    void a(boolean success, K key, StorageConfig config, String message, V value);

    void a(boolean success, K key, StorageConfig config, String message);
}
