/*
 * Shared settings for bundle download and storage: the log prefix and tag, thread pool sizing from
 * the CPU count, the recent-bundle limit, queue capacity, storage directory name, cache size,
 * timeout, retry count and service base URLs.
 */
package com.sankuai.waimai.mach.manager_new.gundam;

/**
 * 代码块下载的相关常量
 */
public final class GundamConstants {

    /** 日志前缀（用于上报关键信息） */
    public static final String LOG_PREFIX = "Gundam | ";

    /** 日志标签 */
    public static final String TAG = "gundam";

    /** CPU 核心数 */
    public static final int CPU_COUNT;

    static {
        // Static initializers run in textual order, so CPU_COUNT is set before the pool sizes use
        // it. For example, 1 CPU gives 1 core and 3 max threads, 2 CPUs give 2 and 5, and 8 CPUs
        // give 4 and 17.
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
    }

    /** 核心线程数 */
    public static final int CORE_POOL_SIZE =
            CPU_COUNT == 1 ? 1 : Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /** 最大线程数 */
    public static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    /** 最近使用 Bundle 保存的数目 */
    public static final int RECENT_BUNDLE_LIMIT = 10;

    /** 任务队列容量上限 */
    public static final int QUEUE_CAPACITY = 128;

    /** 存储文件夹目录名 */
    public static final String BUNDLES_DIR_NAME = "gundam_bundles";

    /** 最大缓存空间限制（byte） */
    public static final long MAX_CACHE_SIZE = 20 * 1024 * 1024L;

    /** 超时（ms） */
    public static final long TIMEOUT_MS = 10_000;

    /** 最大重试次数 */
    public static final int MAX_RETRIES = 10;

    public static final String BASE_URL = "https://api.example/";
    public static final String TEST_BASE_URL = "http://api.test.example/";
}
