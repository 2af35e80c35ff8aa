/*
 * Configures the traffic subsystem once per process and then runs a periodic flush of recorded
 * traffic. `start` fills `TrafficManager` with URL patterns, the application context, the process
 * name, a threshold and storage. Only after that can `startChecking` schedule the repeating flush
 * and `stopChecking` cancel it. The `initialized` and `started` flags keep repeated or
 * out-of-order calls harmless. Screen-state tasks run on the same single executor thread as the
 * flush, so the two never overlap.
 */
package com.meituan.android.hades.monitor.traffic;

import android.content.Context;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.hpc.HpcConstants;
import com.meituan.android.hades.monitor.hpc.HpcMonitor;
import com.meituan.android.hades.monitor.traffic.bean.HadesInterceptUrl;
import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HadesTrafficManager {
    public static final String TAG = "hades-traffic:HadesTrafficManager";
    /**
     * Used as the initial delay in `startChecking`, while `REPORT_INTERVAL_MS` is the period. The
     * first flush therefore runs 60 s after `startChecking`, then every 60 s after that.
     */
    public static final long CHECK_INTERVAL_MS = 60 * 1000L;
    public static final long REPORT_INTERVAL_MS = 60 * 1000L;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean metricsRegistered = new AtomicBoolean(false);
    /**
     * Set on the caller's thread but read later on the executor thread, hence the atomic.
     */
    public AtomicBoolean screenOn = new AtomicBoolean(false);

    /**
     * Static and single-threaded, so the periodic flush and the screen-state tasks run one at a
     * time, in the order they were submitted.
     */
    public static final ScheduledExecutorService checkExecutor =
            Jarvis.newSingleThreadScheduledExecutor("Hades-traffic-check-thread");
    public Context context;
    public ScheduledFuture<?> checkFuture;
    public final Runnable checkRunnable = new Runnable() {
        @Override
        public final void run() {
            // The catch is needed here: with `scheduleAtFixedRate`, an exception escaping `run`
            // would stop every later flush.
            try {
                TrafficManager.getInstance().submitFlush();
            } catch (Exception e) {
                HashMap<String, Object> threadEx = new HashMap<>();
                // A null message is left out of the map. Newlines become spaces so the reported
                // value stays on one line.
                if (e.getLocalizedMessage() != null) {
                    threadEx.put("exception", e.getLocalizedMessage().replace("\n", " "));
                }
                HadesReporter.logValue("thread_exception", 1L, threadEx);
                HadesLogger.logTagged("HadesTrafficManager", e.getLocalizedMessage());
            }
        }
    };

    public static HadesTrafficManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private HadesTrafficManager() {
    }

    /**
     * `reportInterval` ends up as `TrafficManager.trafficThreshold`, not as a schedule period.
     * `TrafficManager` receives the application context, while this object keeps the context
     * exactly as it was passed in.
     */
    public final void start(final Context context, final long reportInterval) {
        // The first caller wins: later calls, even with a different context or interval, change
        // nothing.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        this.context = context;
        // Patterns are loaded before `TrafficManager` is set up, so the aggregator's static map is
        // ready before any flush can run.
        TrafficAggregator.loadUrlPatterns(context);
        TrafficManager trafficManager = TrafficManager.getInstance();
        Context applicationContext = context.getApplicationContext();
        trafficManager.context = applicationContext;
        trafficManager.processName = ProcessUtils.getCurrentProcessName(applicationContext);
        trafficManager.trafficThreshold = reportInterval;
        TrafficManager.storage = CIPStorageCenter.instance(applicationContext, "HadesTrafficStorageManager");
        HadesLogger.logTagged(TAG, android.os.Process.myPid() + ": traffic listener is registered");
    }

    public final void registerMetrics() {
        try {
            // This uses its own flag, so it runs once and never keeps start from wiring up.
            if (!metricsRegistered.compareAndSet(false, true)) {
                return;
            }
            HadesLogger.logTagged(TAG, "registerMetricsCallback currentProcess is :" + ProcessUtils.getCurrentProcessName());
        } catch (Exception e) {
            Map<String, Object> msg = new HashMap<>();
            msg.put("exception", e.toString());
            HadesReporter.logRt("MetricsTraffic", msg);
        }
    }

    public final void startChecking() {
        // Before `start` has run this returns without scheduling anything.
        if (!initialized.get()) return;
        // A second call while checking is running does not schedule a second task.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        checkFuture = checkExecutor.scheduleAtFixedRate(checkRunnable, CHECK_INTERVAL_MS, REPORT_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public final void stopChecking() {
        if (!initialized.get()) return;
        // Resetting `started` here lets a later `startChecking` schedule a fresh future.
        if (!started.compareAndSet(true, false)) {
            return;
        }
        if (checkFuture != null) {
            // Passing `false` lets a flush that is already running finish rather than interrupting
            // it.
            checkFuture.cancel(false);
        }
    }

    private void reportNetworkState(boolean netTypeChange, boolean hasPermission, boolean hasNet) {
        TrafficManager.getInstance().scheduleReport(netTypeChange, hasPermission, hasNet, context);
    }

    public final HadesTrafficTotalBean getTrafficTotal(String type, String key) {
        return TrafficManager.getInstance().getTotal(type, key);
    }

    private void recordTraffic(String url, long down, long up) {
        TrafficManager.getInstance().recordTraffic(url, down, up);
    }

    private void flushTraffic() {
        TrafficManager.getInstance().submitFlush();
    }

    private void reportPikeIntercept(String bizId, String msgType, String trafficType, long messageSize) {
        // Pike traffic is recorded only while checking is started. The intercept report below
        // depends only on `HpcMonitor`.
        if (started.get()) {
            TrafficManager.getInstance().recordPikeTraffic(bizId, msgType, trafficType, messageSize);
        }
        // 上报被拦截的 Pike 流量
        try {
            if (HpcMonitor.getInstance().isInterceptEnabled()) {
                Map<String, Object> map = new HashMap<>();
                HpcConstants.collectProcessInfo(context, map);
                map.put("hpc_pike_bizid", bizId);
                map.put("hpc_pike_msg_type", msgType);
                map.put("hpc_pike_traffic_type", trafficType);
                map.put("type", "pikeTrafficIntercepted");
                HadesReporter.logRt("hpc_babel_tag", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void setScreenState(final boolean state) {
        screenOn.set(state);
        logWarn(TAG, "setScreenState=" + state);
        // The flag is checked when the task runs, not when it is submitted. If the screen turns
        // off in between, nothing is popped. Popping removes the cache, so each cached batch is
        // reported at most once.
        checkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (screenOn.get()) {
                    HadesInterceptUrl cacheUrl = TrafficManager.getInstance().popInterceptUrl();
                    if (cacheUrl != null) {
                        logWarn(TAG, "report InterceptUrl=" + cacheUrl.list.toString());
                        for (Map one : cacheUrl.list) {
                            HadesReporter.logRt("hades_intercept_url", one);
                        }
                    }
                }
            }
        });
    }

    private void saveInterceptData(HashMap<String, Object> map) {
        TrafficManager.getInstance().saveIntercept(map);
    }

    private HadesInterceptUrl getInterceptUrl() {
        return TrafficManager.getInstance().popInterceptUrl();
    }

    private static void logWarn(String tag, String message) {
        // Writes the same warning to both Logan and logcat.
        Logan.w(tag, 3, new String[]{message});
        Log.w(tag, message);
    }

    /**
     * Holder idiom: `INSTANCE` is created on first `getInstance`, and class initialization makes
     * that creation thread-safe.
     */
    private static final class SingletonHolder {
        public static final HadesTrafficManager INSTANCE = new HadesTrafficManager();

        public SingletonHolder() {
        }

        public static HadesTrafficManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
