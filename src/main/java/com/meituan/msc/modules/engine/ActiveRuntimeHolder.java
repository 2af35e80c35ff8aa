package com.meituan.msc.modules.engine;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import android.text.TextUtils;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the runtimes that stay alive without a page in use: the ones preloaded for an app and the
 * ones kept alive after their app left.
 */
public final class ActiveRuntimeHolder {

    private static final List<EngineContext> bizPreloadRuntimes = new CopyOnWriteArrayList<>();
    private static final List<EngineContext> keepAliveRuntimes = new CopyOnWriteArrayList<>();
    /** Every runtime not yet destroyed, by runtime id. */
    private static final Map<String, EngineContext> allRuntimes = new ConcurrentHashMap<>();
    /** The runtime of the container started last (the one in front). */
    private static volatile EngineContext activeRuntime;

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

    public static void addRuntime(EngineContext runtime) {
        if (runtime != null) {
            allRuntimes.put(runtime.runtimeId, runtime);
        }
    }

    public static Map<String, EngineContext> getAllRuntimes() {
        return allRuntimes;
    }

    /** A live runtime of the app: one showing its pages if there is one, else any. */
    public static EngineContext getRuntime(String appId) {
        EngineContext found = null;
        for (EngineContext runtime : allRuntimes.values()) {
            if (!runtime.isDestroyed() && TextUtils.equals(runtime.getAppId(), appId)) {
                if (runtime.isInUse()) {
                    return runtime;
                }
                found = runtime;
            }
        }
        return found;
    }

    /** The runtime kept alive for the app after it left, or null. */
    public static EngineContext getCachedRuntime(String appId) {
        for (EngineContext runtime : keepAliveRuntimes) {
            if (TextUtils.equals(runtime.getAppId(), appId)) {
                return runtime;
            }
        }
        return null;
    }

    /** Drops the runtime from every list here and destroys it for the reason given. */
    public static void destroyRuntime(EngineContext runtime, RuntimeDestroyReason reason) {
        if (runtime == null) {
            return;
        }
        allRuntimes.remove(runtime.runtimeId);
        bizPreloadRuntimes.remove(runtime);
        keepAliveRuntimes.remove(runtime);
        runtime.destroyReason = reason;
        runtime.destroy(false, RuntimeDestroyReason.toString(reason));
    }

    public static void setActiveRuntime(EngineContext runtime) {
        activeRuntime = runtime;
    }

    public static EngineContext getActiveRuntime() {
        return activeRuntime;
    }
}
