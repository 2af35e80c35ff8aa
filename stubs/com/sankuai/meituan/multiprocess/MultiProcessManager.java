// Stand-in for the multi-process SDK's MultiProcessManager (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.app.Application;

/**
 * Entry point of the multi-process SDK: keeps the application and the host's configuration for
 * ProcessManager.
 */
public class MultiProcessManager {
    private static Application application;
    private static ExceptionHandlingAspect config;

    public static void init(Application app, ExceptionHandlingAspect hostConfig) {
        application = app;
        config = hostConfig;
    }

    public static Application getApplication() {
        return application;
    }

    /** The host's configuration; null before init. */
    public static ExceptionHandlingAspect getConfig() {
        return config;
    }
}
