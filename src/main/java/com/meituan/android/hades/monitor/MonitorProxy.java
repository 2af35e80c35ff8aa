/*
 * Fans monitor lifecycle calls out to a shared list of callbacks and to several singleton monitors
 * (traffic, battery, HPC), acting as one process-wide entry point. Setup runs once: it stores the
 * context on the singleton, adds a ProcessMonitor to the list when enabled, and starts the
 * keep-alive, traffic/battery and exit-info parts the config asks for. After that, start, stop,
 * log, report and setEnabled each forward to every listener. The process-time getters and the
 * non-dormancy key methods look for the first ProcessMonitor in the list and fall back to 0 or
 * false when there is none.
 */
package com.meituan.android.hades.monitor;

import android.content.Context;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.hades.monitor.battery.core.BatteryMonitor;
import com.meituan.android.hades.monitor.battery.core.MonitorConfig;
import com.meituan.android.hades.monitor.hpc.HpcMonitor;
import com.meituan.android.hades.monitor.process.KeepAliveMonitor;
import com.meituan.android.hades.monitor.process.ProcessMonitor;
import com.meituan.android.hades.monitor.risk.ProcessExitInfoReporter;
import com.meituan.android.hades.monitor.traffic.HadesTrafficManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MonitorProxy implements MonitorCallback {
    public static final String THREAD_EXCEPTION_TAG = "thread_exception";

    /**
     * Each method that checks this first asks PatchProxy whether a replacement is registered for
     * its hash; if so, the call goes there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and shared by all callers; the shown code only ever adds a ProcessMonitor, and only
     * during setup.
     */
    public static final List<MonitorCallback> listeners;
    /**
     * Set before any monitor is created, so a second setup call returns early and cannot add a
     * duplicate ProcessMonitor.
     */
    public static volatile boolean initialized;
    /**
     * Stays false until setup copies it from the config; while false, handleProcessKey and
     * removeProcessKey return false without touching any monitor.
     */
    public static boolean nonDormancyTimeEnabled;
    /**
     * Set once during setup and read again by initTrafficAndBattery, so it must be assigned before
     * that call.
     */
    public Context context;

    static {
        Paladin.record(-670775762303147814L);
        listeners = new ArrayList<>();
        initialized = false;
        nonDormancyTimeEnabled = false;
    }

    private MonitorProxy() {}

    private static void init(Context context, MonitorConfig monitorConfig) {
        if (initialized) {
            logWarning("MonitorProxy", "Already initialized");
            return;
        }

        initialized = true;
        // Must come before initTrafficAndBattery below, because that method reads the context back
        // through getInstance().
        getInstance().context = context;

        logWarning("MonitorProxy", "init MonitorConfig=" + monitorConfig);

        // With a null config, only the flag and the context are set: listeners stays empty, so
        // every forwarding method does nothing for listeners and the ProcessMonitor getters return
        // 0.
        if (monitorConfig != null) {
            if (monitorConfig.enableProcessMonitor) {
                listeners.add(new ProcessMonitor(context, monitorConfig));
            }
            if (monitorConfig.enableKeepAliveMonitor) {
                KeepAliveMonitor.init(context, monitorConfig.processName);
            }
            if (monitorConfig.enableBatteryMonitor) {
                // The battery flag also turns on traffic monitoring, using the config's traffic
                // threshold.
                initTrafficAndBattery(monitorConfig);
            }
            if (monitorConfig.enableReportExitInfo) {
                ProcessExitInfoReporter.reportLastProcessExitInfo();
            }
            // Copied last and only when a config exists, so the non-dormancy gate stays off for a
            // null config.
            nonDormancyTimeEnabled = monitorConfig.dstNonDormancyTimeEnable;
        }
    }

    public static MonitorProxy getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b77489c8c0544423e9c174e68fef1ec2", 4611686018427387904L)) {
            return (MonitorProxy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b77489c8c0544423e9c174e68fef1ec2");
        }
        // The holder class is loaded on the first call, and JVM class initialization runs once, so
        // every caller gets the same instance.
        return MonitorProxy.SingletonHolder.getInstance();
    }

    private static void initTrafficAndBattery(MonitorConfig monitorConfig) {
        if (PatchProxy.isSupport(new Object[]{monitorConfig}, null, changeQuickRedirect, true, "df21dca39ce8d42825a8c5bb0ac157b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorConfig}, null, changeQuickRedirect, true, "df21dca39ce8d42825a8c5bb0ac157b2");
            return;
        }
        HadesTrafficManager.getInstance().start(getInstance().context, monitorConfig.trafficThreshold);
        BatteryMonitor.getInstance().init(getInstance().context, monitorConfig);
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdcfbe682be307372c411a3a58905a3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdcfbe682be307372c411a3a58905a3a");
            return;
        }
        // Listeners start first, then traffic checking, battery and HPC, in that order; stop
        // mirrors this sequence.
        for (MonitorCallback monitorCallback : listeners) {
            monitorCallback.start();
        }
        HadesTrafficManager.getInstance().startChecking();
        BatteryMonitor.getInstance().start();
        HpcMonitor.getInstance().start();
    }

    @Override
    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb39e4c83f4f9bb161f3d93f77455d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb39e4c83f4f9bb161f3d93f77455d6d");
            return;
        }
        for (MonitorCallback monitorCallback : listeners) {
            monitorCallback.stop();
        }
        HadesTrafficManager.getInstance().stopChecking();
        BatteryMonitor.getInstance().stop();
        HpcMonitor.getInstance().stop();
    }

    @Override
    public final void log(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "e83c97b276b19a15eedca9de10bf1646", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "e83c97b276b19a15eedca9de10bf1646");
            return;
        }
        for (MonitorCallback monitorCallback : listeners) {
            monitorCallback.log(tag);
        }
    }

    @Override
    public final void report(String tag) {
        // Unlike its siblings, this forwards straight to the listeners without checking for a
        // PatchProxy redirect first.
        for (MonitorCallback monitorCallback : listeners) {
            monitorCallback.report(tag);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe204888ced0fe3d6820e0fcb9b81d22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe204888ced0fe3d6820e0fcb9b81d22");
            return;
        }
        for (MonitorCallback monitorCallback : listeners) {
            monitorCallback.setEnabled(enabled);
        }
        // The same flag is passed on to the traffic manager as the screen state, in addition to
        // every listener.
        HadesTrafficManager.getInstance().setScreenState(enabled);
    }

    /**
     * Returns the value from the first ProcessMonitor found; for example, with the process monitor
     * disabled the list is empty and the loop ends at hasNext() == false, returning 0.
     */
    public final long getProcessNonRunningTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe05aa00e2c9caa331bc2cb882c13359", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe05aa00e2c9caa331bc2cb882c13359")).longValue();
        }
        Iterator<MonitorCallback> iterator = listeners.iterator();
        while (true) {
            if (iterator.hasNext()) {
                MonitorCallback next = iterator.next();
                if (next instanceof ProcessMonitor) {
                    // Reads dataManager without a null check, unlike getProcessStat below.
                    return ((ProcessMonitor) next).dataManager.getProcessNonRunningTime();
                }
            } else {
                return 0L;
            }
        }
    }

    /**
     * Same lookup as getProcessNonRunningTime but asks the data manager for the day figure;
     * returns 0 when no ProcessMonitor is registered.
     */
    private long getNonRunningDayTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7d97f8a5b46f227afb56d3b428a1294", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7d97f8a5b46f227afb56d3b428a1294")).longValue();
        }
        for (MonitorCallback next : listeners) {
            if (next instanceof ProcessMonitor) {
                return ((ProcessMonitor) next).dataManager.getNonRunningDayTime();
            }
        }
        return 0L;
    }

    /**
     * Same first-ProcessMonitor lookup, returning the data manager's running-all total or 0 when
     * none exists.
     */
    private long getRunningAllTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "187820c0b8c31a90172dfc71b372b363", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "187820c0b8c31a90172dfc71b372b363")).longValue();
        }
        for (MonitorCallback next : listeners) {
            if (next instanceof ProcessMonitor) {
                return ((ProcessMonitor) next).dataManager.getRunningAllTime();
            }
        }
        return 0L;
    }

    /**
     * Writes the flag straight into the data manager of every ProcessMonitor in the list, not just
     * the first one, and does nothing when none is registered.
     */
    private void setProcessState(boolean isForeground) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fd01d9e22d03f365ddfd3a58393ae774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fd01d9e22d03f365ddfd3a58393ae774");
            return;
        }
        for (MonitorCallback next : listeners) {
            if (next instanceof ProcessMonitor) {
                ((ProcessMonitor) next).dataManager.isForeground = isForeground;
            }
        }
    }

    /**
     * Writes the message twice: to Logan, with the level argument 3 and the tag wrapped in an
     * array, and to the Android warning log under the same tag.
     */
    public static void logWarning(String tag, String log) {
        if (PatchProxy.isSupport(new Object[]{tag, log}, null, changeQuickRedirect, true, "12d9710076b611b828bd9256fc35b4cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, log}, null, changeQuickRedirect, true, "12d9710076b611b828bd9256fc35b4cc");
            return;
        }
        Logan.w(log, 3, new String[]{tag});
        Log.w(tag, log);
    }

    /**
     * Looks up the per-stat day time in the first ProcessMonitor's data manager; it returns 0 both
     * when no ProcessMonitor exists and when that monitor's dataManager is null.
     */
    private long getProcessStat(String stat) {
        if (PatchProxy.isSupport(new Object[]{stat}, this, changeQuickRedirect, false, "b2a2f20a079a849b05250f6225c0e709", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{stat}, this, changeQuickRedirect, false, "b2a2f20a079a849b05250f6225c0e709")).longValue();
        }
        Iterator<MonitorCallback> iterator = listeners.iterator();
        while (true) {
            if (iterator.hasNext()) {
                MonitorCallback next = iterator.next();
                if (next instanceof ProcessMonitor) {
                    ProcessMonitor processMonitor = (ProcessMonitor) next;
                    return processMonitor.dataManager != null ? processMonitor.dataManager.getDstDayTime(stat) : 0L;
                }
            } else {
                return 0L;
            }
        }
    }

    /**
     * Returns false at once unless setup enabled non-dormancy time from the config; otherwise the
     * first ProcessMonitor records the key and its result is returned.
     */
    private boolean handleProcessKey(String dlSceneKey) {
        if (PatchProxy.isSupport(new Object[]{dlSceneKey}, this, changeQuickRedirect, false, "2400cdea75536914f0433c0d8bcb41a2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dlSceneKey}, this, changeQuickRedirect, false, "2400cdea75536914f0433c0d8bcb41a2")).booleanValue();
        }
        if (!nonDormancyTimeEnabled) return false;
        for (MonitorCallback next : listeners) {
            if (next instanceof ProcessMonitor) {
                return ((ProcessMonitor) next).recordNonDormancy(dlSceneKey);

            }
        }
        return false;
    }

    /**
     * Counterpart of handleProcessKey with the same gate and lookup: the first ProcessMonitor
     * removes the key's non-dormancy type and reports whether it did.
     */
    private boolean removeProcessKey(String dlSceneKey) {
        if (PatchProxy.isSupport(new Object[]{dlSceneKey}, this, changeQuickRedirect, false, "dc68593692dea79438d0995691ffb32a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dlSceneKey}, this, changeQuickRedirect, false, "dc68593692dea79438d0995691ffb32a")).booleanValue();
        }
        if (!nonDormancyTimeEnabled) return false;
        for (MonitorCallback next : listeners) {
            if (next instanceof ProcessMonitor) {
                return ((ProcessMonitor) next).removeNonDormancyType(dlSceneKey);
            }
        }
        return false;
    }

    /**
     * Holds the single MonitorProxy, created when this class is first initialized rather than when
     * MonitorProxy loads.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MonitorProxy INSTANCE = new MonitorProxy();

        public SingletonHolder() {}

        public static MonitorProxy getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
