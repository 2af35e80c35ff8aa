/*
 * Abstract sink for storage errors reported by name, path and size. The string constants are the
 * accepted names, and ERROR_KEYS collects all eleven of them in one array so callers can iterate
 * over every key.
 */
package com.meituan.android.cipstorage;

public abstract class ErrorStats {
    public static final String TOTAL_ENLARGE = "total_enlarge";
    public static final String ERR_ENLARGE = "err_enlarge";
    public static final String ERR_LOAD_SO = "err_load_so";
    public static final String ERR_MMAP = "err_mmap";
    public static final String ERR_CRC = "err_crc";
    public static final String ERR_WRITE = "err_write";
    public static final String ERR_READ = "err_read";
    public static final String ERR_OBJECT = "err_object";
    public static final String ERR_THREAD_LOCK = "err_thread_lock";
    public static final String ERR_FILE_LOCK = "err_file_lock";
    public static final String ERR_MALLOC = "err_malloc";

    /**
     * The two enlarge keys come last, after the nine failure-type keys.
     */
    public static final String[] ERROR_KEYS = {ERR_LOAD_SO, ERR_MMAP, ERR_CRC, ERR_WRITE, ERR_READ, ERR_OBJECT, ERR_THREAD_LOCK, ERR_FILE_LOCK, ERR_MALLOC, ERR_ENLARGE, TOTAL_ENLARGE};

    /**
     * Subclasses decide how each named error, with its details, path and size, is stored.
     */
    public abstract void recordError(String name, String errorInfo, String path, long size);
}
