package com.meituan.android.mtnb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * MTNB entry: holds the module manager class the web bridge builds its modules from, and the
 * thread pool that commands use for background work.
 */
public class MTNB {
    private static Class<? extends JsAbstractNativeModuleManager> jsNativeModuleManagerClass;

    public static void setJsNativeModuleManagerClass(Class<? extends JsAbstractNativeModuleManager> cls) {
        jsNativeModuleManagerClass = cls;
    }

    public static Class<? extends JsAbstractNativeModuleManager> getJsNativeModuleManagerClass() {
        return jsNativeModuleManagerClass;
    }

    public static class ThreadPool {
        private static volatile ThreadPool instance;
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public static ThreadPool getInstance() {
            if (instance == null) {
                synchronized (ThreadPool.class) {
                    if (instance == null) {
                        instance = new ThreadPool();
                    }
                }
            }
            return instance;
        }

        public void execute(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
