package com.meituan.msc.dev.modules.update.packageattachment;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.packageattachment.PackageAttachmentManager;

/**
 * Clears one kind of cache by its name, for the debug tools: "codecache" is the code caches kept
 * beside the downloaded packages.
 */
final class CacheCleaner {
    private static final String TAG = "CacheCleaner";
    static final String CODE_CACHE = "codecache";

    private CacheCleaner() {
    }

    /** Deletes the cache named type on the calling thread; other names clear nothing. */
    static void clean(String type) {
        if (!CODE_CACHE.equals(type)) {
            ReporterLogger.d(TAG, "no cache named " + type);
            return;
        }
        CIPSStrategy.CleanResult result = PackageAttachmentManager.getInstance().cleanAllAttachmentSync();
        ReporterLogger.d(TAG, "cleaned " + type + ": " + result.count + " files, " + result.totalSize + " bytes");
    }
}
