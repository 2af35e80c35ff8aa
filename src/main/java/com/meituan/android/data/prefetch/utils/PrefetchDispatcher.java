/*
 * Provides one shared instance that runs prefetch work on an executor taken from Jarvis when the
 * instance is built. It also keeps the application context and can post work to the main looper.
 * The nested holder class is initialised on the first getInstance call, and JVM class
 * initialisation makes that creation happen once and thread-safely.
 */
package com.meituan.android.data.prefetch.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.Executor;

public final class PrefetchDispatcher {

    public static final String THREAD_NAME = "prefetch-data-thread";
    public final Executor executor;
    /**
     * The field is volatile, so a context set on one thread is visible to the others.
     */
    public volatile Application application;

    private static final class SingletonHolder {
        public static final PrefetchDispatcher INSTANCE = new PrefetchDispatcher();
    }

    private PrefetchDispatcher() {
        executor = Jarvis.obtainExecutor();
    }

    public static PrefetchDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Rejection or any other throwable from the executor is reported as false instead of being
     * thrown.
     */
    public final boolean execute(Runnable runnable) {
        try {
            executor.execute(runnable);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    private Context getContext() {
        return application;
    }

    private void initContext(Context context) {
        // Only the first non-null context is kept, and later calls leave it unchanged.
        if (application == null && context != null) {
            if (context instanceof Application) {
                application = (Application) context;
            } else {
                application = (Application) context.getApplicationContext();
            }
        }
    }

    private boolean postToMainThread(Runnable runnable) {
        // A zero delay still queues the runnable on the main looper, so it runs after the current
        // message even when called from the main thread.
        return new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
    }

    private boolean postDelayed2(Runnable runnable, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
