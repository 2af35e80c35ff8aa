/*
 * Process-wide singleton holding the application context and an EnvHelper for the video code.
 * ensureInit2 fills both once from any Context and also sets up FileCache2.
 * VideoCacheManager.initialize writes the same public fields directly.
 */
package com.sankuai.meituan.video;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.video.player.cache.file.FileCache2;
import com.sankuai.wme.utils.AppLogger;

public final class ImBaseEnvironment {
    public static final String TAG = "IMBaseEnvironment";

    static {
        Paladin.record(-1672334491991647282L);
    }

    /**
     * Captured when the class is first initialised, not when the app process starts.
     */
    public static final long initTimeMillis = System.currentTimeMillis();

    /**
     * The JVM creates the instance lazily and thread-safely when getInstance first touches Holder.
     */
    private static final class Holder {
        public static final ImBaseEnvironment instance = new ImBaseEnvironment();
    }

    public static ImBaseEnvironment getInstance() {
        return ImBaseEnvironment.Holder.instance;
    }

    public static boolean ready = false;

    public EnvHelper helper;

    //=====================================公共区=========================================
    public Context appContext;

    public boolean initialized = false;

    private ImBaseEnvironment() {
    }

    private void ensureInit2(Context context) {
        // Runs only while appContext is still null; a null context is ignored, and once the
        // context is stored later calls do nothing.
        if (appContext == null && context != null) {
            // An Application is kept as is; any other context is replaced by its application
            // context, so the stored reference outlives the caller.
            if (context instanceof Application) {
                appContext = context;
            } else {
                appContext = context.getApplicationContext();
            }
            // initialized becomes true even if getApplicationContext returned null.
            helper = new EnvHelper(appContext);
            initialized = true;
            if (null != appContext) {
                //初始化FileCache
                FileCache2.getInstance();
                FileCache2.init(context);
            }
            // With a null appContext, the failure is only logged, and the next call with a context
            // tries again.
            if (null == appContext) {
                AppLogger.logError(TAG, "applicationContext == null after ensureInit() called, context=" + context + " context.getApplicationContext=" + context.getApplicationContext());
            }
        }
    }

}
