package com.meituan.doraemon.api.storage.cache;

/**
 * Key/value storage shared between mini apps. The setters return the previous value.
 */
public interface IShareStorage {
    String setShareStorage(String key, String value, int processMode);

    String setShareStorage(String key, String value);

    String getShareStorage(String key);

    boolean removeShareStorage(String key);
}
