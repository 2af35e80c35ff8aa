/*
 * Preloads classes by name on a background worker. Names are queued in pendingClasses, and a loop
 * started by the private constructor takes them one at a time and calls Class.forName, so each
 * class is loaded and initialized off the caller's thread. The single instance is created lazily
 * through InstanceHolder on the first getInstance call, and the worker starts at that moment. In
 * debug mode each load is wrapped in a systrace section, and its thread CPU time is added to
 * totalLoadTime and logged.
 */
package com.sankuai.wme.classloader;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class AsyncClassLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AsyncClassLoader";

    static {
        Paladin.record(5597493823511516306L);
    }

    /**
     * Volatile so the worker sees a write made on another thread. The worker reads it only before
     * each take, so a cleared flag ends the loop after the current take returns.
     */
    public volatile boolean running;
    /**
     * Unbounded queue, so adding never blocks. take parks the worker while it is empty instead of
     * spinning.
     */
    public LinkedBlockingQueue<String> pendingClasses;
    /**
     * Running sum of per-class load times in debug mode; only the worker thread writes it.
     */
    public long totalLoadTime = 0;

    private AsyncClassLoader() {
        running = true;
        pendingClasses = new LinkedBlockingQueue<>();
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public final void run() {
                while (AsyncClassLoader.this.running) {
                    try {
                        // Blocks until a name is queued. An interrupt surfaces as
                        // InterruptedException, is logged by the catch below, and the loop goes
                        // round again.
                        String className = AsyncClassLoader.this.pendingClasses.take();
                        AppLogger.log(TAG, "start async load class " + className);
                        long start = 0;
                        if (AppEnv.isDebugMode()) {
                            // currentThreadTimeMillis counts CPU time of this thread only, so time
                            // spent blocked or descheduled is not included in the measurement.
                            start = SystemClock.currentThreadTimeMillis();
                            Trace.beginSection("AsyncClassLoader#" + className);
                        }
                        // The one-argument forName uses this class's loader and runs static
                        // initializers. An unknown name throws ClassNotFoundException, which is
                        // logged below while the loop carries on.
                        Class.forName(className);

                        if (AppEnv.isDebugMode()) {
                            Trace.endSection();
                            long timeTaken = SystemClock.currentThreadTimeMillis() - start;
                            totalLoadTime = AsyncClassLoader.this.totalLoadTime + timeTaken;
                            // With 3 names still queued, timeTaken 12 and a previous total of 30,
                            // the log reads "3 load a.B take 12ms, total 42ms".
                            AppLogger.log(TAG, pendingClasses.size() +  " load " + className + " take " + timeTaken + "ms, " + "total " + totalLoadTime + "ms");
                        }
                    } catch (Exception e) {
                        // Only Exception is caught. An Error such as ExceptionInInitializerError
                        // from a static initializer leaves run and ends the worker loop.
                        AppLogger.logException(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * The JVM initializes this holder on first access and serializes that step, so exactly one
     * loader, and one worker thread, is created even when several threads call getInstance at
     * once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static AsyncClassLoader INSTANCE = new AsyncClassLoader();

        public InstanceHolder() {
        }

        public static AsyncClassLoader getInstance() {
            return INSTANCE;
        }
    }

    public static AsyncClassLoader getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the value from
        // accessDispatch is returned and the holder is never touched.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5bc98112e8f562d0e8b909a75a03b81e", 4611686018427387904L)) {
            return (AsyncClassLoader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5bc98112e8f562d0e8b909a75a03b81e");
        }
        return InstanceHolder.getInstance();
    }

    private AsyncClassLoader addClass(String className) {
        Object[] objArr = {className};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8833e71aee4ccccb565f760b7a11f366", 4611686018427387904L)) {
            return (AsyncClassLoader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8833e71aee4ccccb565f760b7a11f366");
        }
        pendingClasses.add(className);
        return this;
    }

    private AsyncClassLoader addClasses(List<String> classes) {
        Object[] objArr = {classes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18fc0a548e829f12d2bc717bb698d419", 4611686018427387904L)) {
            return (AsyncClassLoader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18fc0a548e829f12d2bc717bb698d419");
        }
        // addAll inserts the elements one by one, so the worker may already be loading the first
        // names before the last ones are queued.
        pendingClasses.addAll(classes);
        return this;
    }

    public final void ensurePending() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f44781620ade81fce3486213948b8a8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f44781620ade81fce3486213948b8a8d");
            return;
        }
        List<String> existedClasses = new ArrayList<>();
        addClasses(existedClasses);
    }

    private void resetPending() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35705e9d43e5acbaf86d576dc5b95914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35705e9d43e5acbaf86d576dc5b95914");
            return;
        }
        new ArrayList<>();
    }

    private void stop() {
        this.running = false;
    }
}
