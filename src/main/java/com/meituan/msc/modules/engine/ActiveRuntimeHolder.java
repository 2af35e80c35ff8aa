package com.meituan.msc.modules.engine;

import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;
import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.modules.update.MSCHornBasePackageReloadConfig;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.ArrayList;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

    static {
        // Runtimes on a base package that is pulled back are destroyed.
        MSCHornBasePackageReloadConfig.getInstance().addReloadListener(new ActiveRuntimeHolder$10());
    }

    private ActiveRuntimeHolder() {
    }

    /** Every runtime not yet destroyed, by runtime id; iterate it under its own lock. */
    public static Map<String, EngineContext> getRuntimeMap() {
        return allRuntimes;
    }

    /** Calls action on each runtime that matches (a copy is walked, so action may destroy it). */
    public static void forEachRuntimeMatching(Predicate<EngineContext> predicate, Consumer<EngineContext> action) {
        for (EngineContext runtime : new ArrayList<>(allRuntimes.values())) {
            if (predicate.test(runtime)) {
                action.accept(runtime);
            }
        }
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

    /** Local paths of the packages (base and main) that the live runtimes have loaded; a new set. */
    public static Set<String> getRootPaths() {
        Set<String> paths = new HashSet<>();
        for (EngineContext runtime : allRuntimes.values()) {
            addPath(paths, runtime.basePackage);
            if (runtime.packageManager != null) {
                addPath(paths, runtime.packageManager.basePackage);
                addPath(paths, runtime.packageManager.mainPackage);
            }
        }
        return paths;
    }

    private static void addPath(Set<String> paths, PackageInfoWrapper packageInfo) {
        String path = packageInfo == null ? null : packageInfo.getLocalPath();
        if (!TextUtils.isEmpty(path)) {
            paths.add(path);
        }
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

    /** The live runtime that shows pages of the app, or null. */
    public static EngineContext getActiveRuntime(String appId) {
        for (EngineContext runtime : allRuntimes.values()) {
            if (!runtime.isDestroyed() && runtime.isInUse() && TextUtils.equals(runtime.getAppId(), appId)) {
                return runtime;
            }
        }
        return null;
    }

    /** The live runtime with that id when it belongs to the app (any app when appId is null). */
    public static EngineContext getRuntime(int runtimeId, String appId) {
        EngineContext runtime = allRuntimes.get(String.valueOf(runtimeId));
        if (runtime == null || runtime.isDestroyed() || (appId != null && !TextUtils.equals(runtime.getAppId(), appId))) {
            return null;
        }
        return runtime;
    }

    /** Destroys the runtime with no particular reason. */
    public static void destroyRuntime(EngineContext runtime) {
        destroyRuntime(runtime, null);
    }

    /** The runtime in front (of the container started last), or null. */
    public static EngineContext getEngineContext() {
        return activeRuntime;
    }

    /** A live runtime of the app, or null. */
    public static EngineContext getEngineContext(String appId) {
        return getRuntime(appId);
    }

    /** Every runtime not yet destroyed, by its id. */
    public static Map<Integer, EngineContext> getRuntimes() {
        Map<Integer, EngineContext> runtimes = new HashMap<>();
        for (EngineContext runtime : allRuntimes.values()) {
            runtimes.put(runtime.id, runtime);
        }
        return runtimes;
    }

    /** The runtimes showing pages now, by runtime id. */
    public static Map<String, EngineContext> getRunningEngines() {
        Map<String, EngineContext> running = new HashMap<>();
        for (Map.Entry<String, EngineContext> entry : allRuntimes.entrySet()) {
            if (!entry.getValue().isDestroyed() && entry.getValue().isInUse()) {
                running.put(entry.getKey(), entry.getValue());
            }
        }
        return running;
    }

    /** The runtimes kept alive after their app left, by app id. */
    public static Map<String, EngineContext> getKeepAliveEngines() {
        Map<String, EngineContext> keepAlive = new HashMap<>();
        for (EngineContext runtime : keepAliveRuntimes) {
            keepAlive.put(runtime.getAppId(), runtime);
        }
        return keepAlive;
    }

    /** The runtime preloaded with the base package only and no app yet, or null. */
    public static EngineContext getPreloadBaseRuntime() {
        for (EngineContext runtime : allRuntimes.values()) {
            if (!runtime.isDestroyed() && runtime.runtimeSource == RuntimeSource.BASE_PRELOAD
                    && TextUtils.isEmpty(runtime.getAppId())) {
                return runtime;
            }
        }
        return null;
    }

    /**
     * The published version of an app was taken offline: the runtimes of the app that run that
     * version and show no page are destroyed, so the next launch loads a version still online.
     */
    public static void handleAppOffline(MSCAppIdPublishId appIdPublishId) {
        for (EngineContext runtime : allRuntimes.values()) {
            if (TextUtils.equals(runtime.getAppId(), appIdPublishId.getAppId())
                    && TextUtils.equals(runtime.appInfo.getPublishId(), appIdPublishId.getPublishId())
                    && !runtime.isInUse()) {
                destroyRuntime(runtime);
            }
        }
    }
}
