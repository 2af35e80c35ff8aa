package com.sankuai.meituan.data;

/**
 * The preference store a SharedPreferencesProvider serves to other processes.
 */
public interface ABTestSupportService {
    /** Value of key in fileName read as class clz, or defaultValue. */
    Object getObject(String fileName, String key, Object defaultValue, String clz);

    /** Whether fileName holds key. */
    boolean getConstants(String fileName, String key);

    /** Removes key from fileName; with an empty key the whole file. */
    void remove(String fileName, String key, boolean isSocialPriority);

    void putObject(String fileName, String key, Object value, boolean notify);

    void logDebug(String tag, String message);
}
