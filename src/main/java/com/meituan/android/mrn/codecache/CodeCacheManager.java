package com.meituan.android.mrn.codecache;

import com.meituan.android.mrn.common.MRNContextHolder;

import java.io.File;

/**
 * The folder that holds the bundles' compiled code caches, and its entries.
 */
public class CodeCacheManager {
    public static final String CACHE_DIR_NAME = "mrn_code_cache";

    private static volatile CodeCacheManager instance;

    private final File cacheDir;
    public final CodeCacheEntryStore mCodeCacheEntryStore;

    public static CodeCacheManager getInstance() {
        if (instance == null) {
            synchronized (CodeCacheManager.class) {
                if (instance == null) {
                    instance = new CodeCacheManager();
                }
            }
        }
        return instance;
    }

    private CodeCacheManager() {
        cacheDir = new File(MRNContextHolder.getContext().getFilesDir(), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        mCodeCacheEntryStore = new CodeCacheEntryStore(cacheDir);
    }

    public File getCacheDir() {
        return cacheDir;
    }
}
