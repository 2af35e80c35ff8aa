/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import android.app.Application;

/** Sets the engine up once per process; the engine itself is not part of this build, so it only keeps the config. */
public final class MachInitializer {
    private static volatile Application application;
    private static volatile MachInitConfig config;

    public static void init(Application app, MachInitConfig initConfig) {
        application = app;
        config = initConfig;
        ContextHolder.setContext(app);
        ContextHolder holder = ContextHolder.getInstance();
        holder.devSettings = initConfig.devSettings;
        holder.callFactory = initConfig.callFactory;
        holder.nativeObserver = initConfig.callFactory;
    }

    public static Application getApplication() {
        return application;
    }

    public static MachInitConfig getConfig() {
        return config;
    }
}
