/*
 * Keeps one process-wide collector of system-level traffic statistics and pushes fresh readings to
 * registered listeners on a fixed schedule. The lazily created singleton does nothing until init
 * picks a collector, registers for app-background events and posts updateTask on
 * MetricsScheduler.handler. That task then repeats every 30 seconds. Each refresh fills a new
 * TrafficSnapshot through the collector and hands it, together with the all-processes-background
 * flag, to every foreground listener in TrafficListenerRegistry. Going to the background triggers
 * an extra refresh on the same handler, and the static initialized flag gates every read.
 */
package com.meituan.metrics.traffic.system;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.kitefly.CatchException;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.traffic.MetricsScheduler;
import com.meituan.metrics.traffic.TrafficConfigStore;
import com.meituan.metrics.traffic.listener.StatsListener;
import com.meituan.metrics.traffic.listener.TrafficListenerRegistry;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class SystemTrafficManager implements AppBus.OnBackgroundListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only at the end of init's setup, so any reader that sees true finds trafficCollector
     * assigned. refreshTraffic, updateTraffic, triggerUpdateTraffic and getTraffic all check it
     * first, so calls made before init do nothing or return an empty snapshot.
     */
    public static volatile boolean initialized = false;

    /**
     * Delay between scheduled refreshes. With the first run at 8000 ms, runs land at about 8 s, 38
     * s, 68 s and so on, plus the time each run takes.
     */
    public static final long UPDATE_INTERVAL_MS = 30000L;

    public final static String TAG = "TrafficSysManager";
    /**
     * Collects throwables raised by listeners during a refresh, so one failing listener is
     * reported instead of crashing the handler thread.
     */
    public final CatchException exceptionCatcher = new CatchException(TAG, 1, 300000L);

    public Context context;

    public TrafficCollector trafficCollector;

    public static volatile SystemTrafficManager instance;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * racing threads share a single instance. getInstance does not call init, so the returned
     * object may still be uninitialized.
     */
    public static SystemTrafficManager getInstance() {
        // When PatchProxy reports a registered patch for this method, its result is returned and
        // the body below is skipped; the other methods use the same guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0fa75804c8d876221f18dac4f53cef39", 4611686018427387904L)) {
            return (SystemTrafficManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0fa75804c8d876221f18dac4f53cef39");
        }
        if (instance == null) {
            synchronized (SystemTrafficManager.class) {
                if (instance == null) {
                    instance = new SystemTrafficManager();
                }
            }
        }
        return instance;
    }



    private void init(@NonNull Context context) {
        XLog.d(TAG, "init 冷启动初始化");
        // 创建流量采集器
        trafficCollector = SystemTrafficFactory.createCollector(context);

        initialized = true;
        this.context = context;
        AppBus.getInstance().register(this, false);
        // The first refresh is delayed 8000 ms; after that, updateTask reposts itself.
        MetricsScheduler.handler.postDelayed(updateTask, 8000L);
    }

    /**
     * 定时刷新当前的流量, 并分发到各个监听器
     */
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            refreshTraffic(SystemTrafficManager.this);
            // The repost happens only after refreshTraffic returns, so the interval runs from the
            // end of one run. An exception from collectTraffic is not caught in refreshTraffic and
            // would leave run before this line.
            MetricsScheduler.handler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    /**
     * Static and given the manager explicitly, so both updateTask and the background runnable can
     * call it. Each call builds a new snapshot, so listeners never receive an object reused from
     * an earlier round.
     */
    public static void refreshTraffic(SystemTrafficManager systemTrafficManager) {
        if(PatchProxy.isSupport(new Object[0], systemTrafficManager, changeQuickRedirect, false, "dd0911fd6771f0070ccc9fdf3eba1527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], systemTrafficManager, changeQuickRedirect, false, "dd0911fd6771f0070ccc9fdf3eba1527");
            return;
        }
        XLog.d(TAG, "updateSystemTraffic start");
        if (!initialized) {
            return;
        }
        final TrafficSnapshot systemTraffic = new TrafficSnapshot();
        // Computed once and passed to both the collector and the listeners, so both see the same
        // foreground or background state for this round.
        boolean isAllBg = ProcessUtil.isAllProcessBg(systemTrafficManager.context);
        systemTrafficManager.trafficCollector.collectTraffic(systemTraffic, isAllBg);

        // Only the listener loop is guarded. A throwing listener ends the loop for the listeners
        // after it in this round, and the throwable is reported.
        try {
            // 收集的信息同步给各个监听器
            for (StatsListener listener : TrafficListenerRegistry.getInstance().foregroundListeners) {
                listener.onStatsUpdated(systemTraffic, isAllBg);
            }
        } catch (Throwable throwable) {
            systemTrafficManager.exceptionCatcher.reportException(throwable);
        }
    }

    /**
     * Does the same work as refreshTraffic, but reads context, trafficCollector and
     * exceptionCatcher from this instance.
     */
    private void updateTraffic() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd0911fd6771f0070ccc9fdf3eba1527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd0911fd6771f0070ccc9fdf3eba1527");
            return;
        }
        XLog.d(TAG, "updateSystemTraffic start");
        if (!initialized) {
            return;
        }
        final TrafficSnapshot systemTraffic = new TrafficSnapshot();
        boolean isAllBg = ProcessUtil.isAllProcessBg(context);
        trafficCollector.collectTraffic(systemTraffic, isAllBg);

        try {
            // 收集的信息同步给各个监听器
            for (StatsListener listener : TrafficListenerRegistry.getInstance().foregroundListeners) {
                listener.onStatsUpdated(systemTraffic, isAllBg);
            }
        } catch (Throwable throwable) {
            exceptionCatcher.reportException(throwable);
        }
    }

    @Override
    public void onBackground() {
        // Posting to MetricsScheduler.handler runs this refresh on the handler's thread,
        // serialized with updateTask, rather than on the thread that delivers the background
        // event.
        MetricsScheduler.handler.post(new Runnable() {
            @Override
            public void run() {
                refreshTraffic(SystemTrafficManager.this);
            }
        });
    }

    /**
     * 手动触发刷新当前流量
     *
     * @return 刷新后的最新流量信息
     */
    public final TrafficSnapshot triggerUpdateTraffic() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f2a8fead96f2ca8667e393acbf7b39", 4611686018427387904L)) {
            return (TrafficSnapshot)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72f2a8fead96f2ca8667e393acbf7b39");
        }
        XLog.d(TAG, "triggerUpdateTraffic start");
        // Listeners are not notified here. Before init the caller gets this empty snapshot
        // unchanged.
        TrafficSnapshot snapshot = new TrafficSnapshot();
        if (initialized) {
            boolean isAllBg = ProcessUtil.isAllProcessBg(context);
            trafficCollector.collectTraffic(snapshot, isAllBg);
        }
        return snapshot;
    }

    /**
     * 获取存储的历史流量信息，并清理历史流量缓存
     *
     * @param sharedKey sharedKey
     * @param infos     日常信息
     * @return 流量信息结果
     */
    private Pair<Long, Long> readDailyTraffic(String sharedKey, Map<String, Object> infos, Context context) {
        if(PatchProxy.isSupport(new Object[]{sharedKey, infos, context}, this, changeQuickRedirect, false, "f34a24b6363063cccaf31f89505af965", 4611686018427387904L)) {
            return (Pair<Long, Long>)PatchProxy.accessDispatch(new Object[]{sharedKey, infos, context}, this, changeQuickRedirect, false, "f34a24b6363063cccaf31f89505af965");
        }

        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, "new_metrics_sys_traffic", 2);

        TrafficConfigStore configStore = TrafficConfigStore.getInstance();
        // Reads default to 0L when missing. The casts to Long and the unboxing throw if the stored
        // value is some other type or null.
        long tx = (Long) configStore.getValue(cipStorageCenter, sharedKey, "tx", 0L);
        infos.put("mobile.traffic.daily.total.upstream", tx);
        long rx = (Long) configStore.getValue(cipStorageCenter, sharedKey, "rx", 0L);
        infos.put("mobile.traffic.daily.total.downstream", rx);
        infos.put("mobile.traffic.foreground.total", configStore.getValue(cipStorageCenter, sharedKey, "foreground", 0L));
        infos.put("mobile.traffic.background.total", configStore.getValue(cipStorageCenter, sharedKey, "background", 0L));
        infos.put("mobile.traffic.wifi.total", configStore.getValue(cipStorageCenter, sharedKey, "wifi", 0L));
        infos.put("mobile.traffic.mobile.total", configStore.getValue(cipStorageCenter, sharedKey, "mobile", 0L));

        // The bucket map and day-begin timestamp are kept only on Android P (API 28) and above,
        // defaulting to "unknown". All reads finish before the clearing calls below remove entries
        // under sharedKey and storages prefixed metrics_sys_traffic_.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            infos.put("lastBucketMap", configStore.getValue(cipStorageCenter, sharedKey, "systraffic_bucket", "unknown"));
            infos.put("lastTodayBeginTs", configStore.getValue(cipStorageCenter, sharedKey, "systraffic_beginTs", "unknown"));
        }

        // 清除传入sharedKey对应的存储
        TrafficConfigStore.getInstance().removeKeysContaining(cipStorageCenter, sharedKey);

        // 清除以metrics_sys_traffic_为前缀的存储
        TrafficConfigStore.getInstance().removeStorageWithPrefix(context, "metrics_sys_traffic_");

        // The same tx and rx values already placed in infos under the daily upstream and
        // downstream keys.
        return new Pair<>(tx, rx);
    }

    /**
     * 从CIP存储中读取历史流量数据
     */
    public final TrafficSnapshot getTraffic() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae1d98196603c0baa9fe3eb9c049b9ce", 4611686018427387904L)) {
            return (TrafficSnapshot)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae1d98196603c0baa9fe3eb9c049b9ce");
        }
        // Returning early avoids calling into trafficCollector, which is only assigned in init.
        if (!initialized) {
            return new TrafficSnapshot();
        }
        return trafficCollector.readStoredTraffic();
    }
}
