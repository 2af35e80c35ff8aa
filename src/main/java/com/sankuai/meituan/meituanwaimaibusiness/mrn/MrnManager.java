package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.mrn.engine.MRNBundleManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * Sets up MRN once per process before any MRN page or preload is used.
 */
public class MrnManager {
    private static final String TAG = "MrnManager";

    /** True once initMRN has run in this process. */
    public static volatile boolean initialized;

    public static synchronized void initMRN() {
        if (initialized) {
            return;
        }
        // Readies the installed bundles and runs the work that waited for them.
        MRNBundleManager.createInstance(AppEnv.getAppContext()).init();
        initialized = true;
        AppLogger.logInfo(TAG, "initMRN done");
    }
}
