/*
 * Default cache limits for the image loader; both sizes are 250 * 1024 * 1024 = 262,144,000, which
 * fits in an int.
 */
package com.meituan.epassport.manage.utils.imageloader;

public class Constants {
    public static final String DEFAULT_DISK_CACHE_DIR = "";
    public static final int DEFAULT_DISK_CACHE_MAX_SIZE = 250 * 1024 * 1024;
    public static final int DEFAULT_MEMORY_CACHE_MAX_SIZE = 250 * 1024 * 1024;
}
