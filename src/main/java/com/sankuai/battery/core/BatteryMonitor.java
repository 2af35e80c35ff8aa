/*
 * Sets up battery monitoring once through the shared instance. init first reads the remote battery
 * settings. If either the remote switch or the given config enables monitoring, it stores the
 * config and gives the application context to the exception monitor. It then copies this process's
 * stored cold start time into the "last" slot, clears keep-alive info and starts monitoring.
 * Startup counts are reported in every case.
 */
package com.sankuai.battery.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.sankuai.battery.processkeepalive.KeepAliveRecorder;
import com.sankuai.battery.processstartup.StartupRecorder;
import com.sankuai.battery.utils.BatteryStorage;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 电量模块入口类
 */
public final class BatteryMonitor {


    public static final String TAG = "BatteryMonitor";
    /**
     * Set only after an init pass that throws nothing, so an init call that fails is not blocked
     * from running again.
     */
    public volatile boolean initialized;
    public static MetricsRemoteConfigV2.BatteryConfig remoteBatteryConfig;
    public static BatteryConfig batteryConfig;


    /**
     * Copy-on-write lets readers iterate without locking, while add, remove and clear are
     * synchronized.
     */
    public final CopyOnWriteArrayList<StatsProvider> listeners = new CopyOnWriteArrayList<>();


    public static final BatteryMonitor instance;

    static {
        Paladin.record(-2006196061327616598L);
        instance = new BatteryMonitor();
    }

    public static BatteryMonitor getInstance() {
        return instance;
    }

    public void init(Context context, BatteryConfig config) {
        // Null arguments throw before the try block, so unlike other failures they reach the
        // caller.
        if (context == null || config == null) {
            throw new IllegalArgumentException("Init with error arguments!");
        }
        try {

            // 防止重复初始化
            if (initialized) {
                return;
            }

            // Read on every init call that gets this far, even when monitoring ends up disabled.
            remoteBatteryConfig = getRemoteBatteryConfig();


            // When both switches are off, only startup reporting runs and batteryConfig keeps its
            // earlier value.
            if (BatteryExceptionMonitorInstance.getInstance().isBatteryEnabled() || config.isMonitorEnabled()) {
                batteryConfig = config;


                BatteryExceptionMonitorInstance instance = BatteryExceptionMonitorInstance.getInstance();
                instance.initContext(context.getApplicationContext());
                if (ProcessUtils.isMainProcess(context)) {
                    // Only the main process reports pending data.
                    BatteryExceptionMonitorInstance.getInstance().reportPendingData();
                }

                String processName = ProcessUtils.getCurrentProcessName();
                // Keys are per process; for example, a stored value of 1000 for process p becomes
                // last_cold_start_time_p = 1000, and a missing value copies -1.
                long currentColdStartTime = BatteryStorage.getLong(context, "current_cold_start_time_" + processName, -1L);
                BatteryStorage.putLong(context, "last_cold_start_time_" + processName, currentColdStartTime);
                KeepAliveRecorder.clearKeepAliveInfo(context, processName, currentColdStartTime);

                BatteryExceptionMonitorInstance.getInstance().startMonitor();
            }

            //启动数初始化采集
            StartupRecorder.reportStartups(context);
            initialized = true;
        } catch (Exception e) {

            // Any exception is logged at debug level and swallowed, leaving initialized false.
            XLog.d(TAG, "BatteryMonitor: ", Log.getStackTraceString(e));
        }

    }


    public interface StatsProvider {
        /**
         * Returns stats for the given process start type.
         */
        Map<String, Object> getStats(int processStartType);
    }

    private synchronized void addListener(@NonNull StatsProvider listener) {
        // The annotation is not enforced at runtime, so null is still filtered out here.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private synchronized void removeListener(@NonNull StatsProvider listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private synchronized void clearListeners() {
        listeners.clear();
    }

    private CopyOnWriteArrayList<StatsProvider> getListeners() {
        return listeners;
    }

    private MetricsRemoteConfigV2.BatteryConfig getRemoteBatteryConfig() {
        MetricsRemoteConfigV2 metricsRemoteConfig = MetricsConfigManager.getInstance().getRemoteConfig();
        if (metricsRemoteConfig == null) {
            // A default config is used when no remote config is available.
            return new MetricsRemoteConfigV2.BatteryConfig();
        } else {
            return metricsRemoteConfig.getBatteryConfig();
        }
    }

}
