package com.meituan.msc.common.process;

import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records of the MSC engines that are alive, by runtime id. Engines run only in this process in
 * this build (no MSC process is declared), so the records are read again from ActiveRuntimeHolder
 * each time the monitor is asked for.
 */
public final class GlobalEngineMonitor {

    private static final GlobalEngineMonitor INSTANCE = new GlobalEngineMonitor();

    public final Map<String, AppEngineRecord> appEngineRecords = new ConcurrentHashMap<>();

    private GlobalEngineMonitor() {
    }

    public static GlobalEngineMonitor getInstance() {
        INSTANCE.update();
        return INSTANCE;
    }

    private void update() {
        Map<String, EngineContext> runtimes = ActiveRuntimeHolder.getAllRuntimes();
        appEngineRecords.keySet().retainAll(runtimes.keySet());
        for (EngineContext runtime : runtimes.values()) {
            appEngineRecords.put(runtime.runtimeId, new AppEngineRecord(runtime));
        }
    }

    /** Destroys the engine kept alive for the app after it left, if there is one. */
    public void destroyKeepAliveEngine(String appId) {
        EngineContext runtime = ActiveRuntimeHolder.getCachedRuntime(appId);
        if (runtime != null) {
            appEngineRecords.remove(runtime.runtimeId);
            ActiveRuntimeHolder.destroyRuntime(runtime, null);
        }
    }

    /** Destroys the engine of the record, if it is still alive. */
    public void destroyEngine(AppEngineRecord record) {
        if (record == null) {
            return;
        }
        appEngineRecords.remove(record.runtimeId);
        EngineContext runtime = ActiveRuntimeHolder.getAllRuntimes().get(record.runtimeId);
        if (runtime != null) {
            ActiveRuntimeHolder.destroyRuntime(runtime, null);
        }
    }

    /** One engine: its app, its runtime, the process it runs in and whether it is kept alive. */
    public static final class AppEngineRecord {
        public final String appId;
        public final String runtimeId;
        public final MSCProcess process;
        public final boolean isKeepAlive;

        public AppEngineRecord(EngineContext engineContext) {
            this.appId = engineContext.getAppId();
            this.runtimeId = engineContext.runtimeId;
            MSCProcess current = MSCProcess.getCurrentProcess();
            // A process MSC does not name is the app's own, the main one.
            this.process = current != null ? current : MSCProcess.MAIN;
            this.isKeepAlive = ActiveRuntimeHolder.getCachedRuntime(appId) == engineContext;
        }
    }
}
