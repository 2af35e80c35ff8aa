package com.meituan.msc.modules.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the runtimes that stay alive without a page in use: the ones preloaded for an app and the
 * ones kept alive after their app left.
 */
public final class ActiveRuntimeHolder {

    private static final List<EngineContext> bizPreloadRuntimes = new CopyOnWriteArrayList<>();
    private static final List<EngineContext> keepAliveRuntimes = new CopyOnWriteArrayList<>();

    /**
     * How many runtimes may be kept alive at once.
     */
    public static volatile int keepAliveMaxCount = 1;

    private ActiveRuntimeHolder() {
    }

    public static List<EngineContext> getBizPreloadRuntimes() {
        return bizPreloadRuntimes;
    }

    public static void addBizPreloadRuntime(EngineContext runtime) {
        if (runtime != null && !bizPreloadRuntimes.contains(runtime)) {
            bizPreloadRuntimes.add(runtime);
        }
    }

    public static void removeBizPreloadRuntime(EngineContext runtime) {
        bizPreloadRuntimes.remove(runtime);
    }

    public static void addKeepAliveRuntime(EngineContext runtime) {
        if (runtime != null && !keepAliveRuntimes.contains(runtime)) {
            keepAliveRuntimes.add(runtime);
        }
    }

    public static void removeKeepAliveRuntime(EngineContext runtime) {
        keepAliveRuntimes.remove(runtime);
    }

    public static int getKeepAliveCount() {
        return keepAliveRuntimes.size();
    }

    public static int getKeepAliveMaxCount() {
        return keepAliveMaxCount;
    }
}
