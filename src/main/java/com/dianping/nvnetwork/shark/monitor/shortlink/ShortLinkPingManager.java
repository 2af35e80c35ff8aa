/*
 * Runs a repeating active TCP ping against a host on port 443 and reports a quality verdict for
 * each round. startPingMonitor starts the loop only on its first call. startPingLoopInternal
 * cancels any pending round and schedules a new PingRunnable on the monitor executor, keeping
 * rounds at least 10 s apart. Each round pings a configured number of times, reports reachable
 * round-trip times, grades the average and notifies the listener with data type 1. When the
 * monitor is enabled in config, it then schedules the next round, with a longer interval after a
 * BAD result.
 */
package com.dianping.nvnetwork.shark.monitor.shortlink;

import android.util.Log;

import com.dianping.nvnetwork.shark.monitor.MonitorExecutor;
import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.OnInternalNetStatusListener;
import com.dianping.nvnetwork.shark.monitor.tcp.TcpPing;
import com.dianping.nvnetwork.shark.monitor.tcp.TcpPingOptions;
import com.dianping.nvnetwork.shark.monitor.tcp.TcpPingResult;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShortLinkPingManager {
    public static final String TAG = "PingManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OnInternalNetStatusListener mOnNetStatusListener;
    /**
     * Guards startPingMonitor so the loop is started only on the first call; restartPingLoop
     * bypasses it.
     */
    public final AtomicBoolean mInitialized = new AtomicBoolean();

    public final int mPingTimeOut;
    public final double mPingInterval;
    public final double mPingIntervalForWeak;
    public static final int MIN_INTERVAL_TIME = 10 * 1000;
    /**
     * Written on the executor thread at the end of each round and read when scheduling, to enforce
     * the 10 s gap.
     */
    public volatile long lastPingTime = 0L;

    /**
     * Verdict of the last finished round; BAD switches the next interval to the weak-network
     * value.
     */
    public NetMonitorStatus currentStatus = NetMonitorStatus.UNKNOWN;
    public volatile ScheduledFuture nextPingFuture;

    static {
        Paladin.record(4707794697677086162L);
    }

    public ShortLinkPingManager(int pingTimeOut, double pingInterval, double pingIntervalForWeak, OnInternalNetStatusListener mOnNetStatusListener) {
        this.mPingTimeOut = pingTimeOut;
        this.mPingInterval = pingInterval;
        this.mPingIntervalForWeak = pingIntervalForWeak;
        this.mOnNetStatusListener = mOnNetStatusListener;
    }

    public void startPingMonitor(String targetServer) {
        Object[] args = {targetServer};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f340fa648d3d243d9f8799e41833904",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8f340fa648d3d243d9f8799e41833904");
            return;
        }
        if (!mInitialized.compareAndSet(false, true)) {
            return;
        }
        startPingLoopInternal(targetServer, 0);
    }

    /**
     * Uses the weak interval after a BAD round, otherwise the normal one, truncated to int ms and
     * raised to at least 10000. For example, 4500.7 becomes 10000 and 15000.9 becomes 15000.
     */
    private int getNextPingInterval() {
        double interval = mPingInterval;
        if (currentStatus == NetMonitorStatus.BAD) {
            interval = mPingIntervalForWeak;
        }
        return Math.max((int) interval, MIN_INTERVAL_TIME);
    }

    /**
     * needLoop is set by the scheduler before submission and decides whether the round schedules
     * the next one.
     */
    abstract static class PingRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean needLoop = false;

        public PingRunnable() {
        }
    }

    private PingRunnable getPingRunnable(final String pingHost) {
        Object[] args = {pingHost};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "74f5802701cc23151a3e1563ba0a9c55",
                6917529027641081856L)) {
            return (PingRunnable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "74f5802701cc23151a3e1563ba0a9c55");
        }
        return new PingRunnable() {
            @Override
            public void run() {
                NetMonitorStatus status = NetMonitorStatus.UNKNOWN;
                long pingTime = 0;
                try {
                    // A non-positive count returns at once, without notifying the listener or
                    // scheduling another round, so the loop stops.
                    int pingCount = NetMonitorConfig.instance().getPingCount();
                    if (pingCount <= 0) {
                        return;
                    }
                    // Each attempt gets twice the configured timeout; an unreachable attempt
                    // counts as the full timeout, so failures raise the average.
                    int timeout = mPingTimeOut * 2;
                    long totalTime = 0;

                    for (int i = 0; i < pingCount; i++) {
                        TcpPing tcpPing = new TcpPing();
                        TcpPingOptions options = new TcpPingOptions();
                        options.setAddressString(pingHost)
                                .setTimeoutMillis(timeout)
                                .setPort(443);
                        TcpPingResult result = tcpPing.doPing(options, i);
                        long costTime = result.isReachable() ? result.getCostTime() : timeout;
                        totalTime += costTime;
                        if (result.isReachable()) {
                            reportResult(pingHost, 443, costTime);
                        }
                    }
                    Log.d(TAG, "触发短连主动Ping totalTime: " + totalTime);
                    // When the total reaches timeout times count, every attempt counted as a
                    // timeout: 3 failures at 2000 ms give 6000 and OFFLINE, with pingTime set to
                    // the total. Otherwise the integer average is graded: MODERATE above the
                    // configured HTTP moderate time, else GOOD.
                    if (totalTime >= timeout * pingCount) {
                        status = NetMonitorStatus.OFFLINE;
                        pingTime = totalTime;
                    } else {
                        pingTime = (int) (totalTime / pingCount);
                        if (pingTime < timeout) {
                            if (pingTime > NetMonitorConfig.instance().getHttpModerateTime()) {
                                status = NetMonitorStatus.MODERATE;
                            } else {
                                status = NetMonitorStatus.GOOD;
                            }
                        } else {
                            status = NetMonitorStatus.BAD;
                        }
                    }
                } catch (Exception e) {
                    // The round still records its time, notifies the listener and reschedules
                    // after an exception, with status UNKNOWN.
                    NetMonitorLog.dolphin(TAG, "some exception happen when trying to ping " + pingHost, e);
                    status = NetMonitorStatus.UNKNOWN;
                }

                // Status and time are stored before rescheduling because getNextPingInterval and
                // startPingLoopInternal read them.
                lastPingTime = NetMonitorUtil.timestamp();
                currentStatus = status;
                if (mOnNetStatusListener != null) {
                    // 1: 主动 Ping 数据类型
                    mOnNetStatusListener.onChange(new ShortLinkNetStatusData(
                            1, status, pingTime
                    ));
                }

                // reschedule
                try {
                    if (needLoop) {
                        // The next round targets the host currently configured for HTTP pinging,
                        // which may differ from the host this round used.
                        startPingLoopInternal(NetMonitorConfig.instance().getPingHost4Http(), getNextPingInterval());
                    }
                } catch (Throwable e) {
                    NetMonitorLog.dolphin(TAG, e);
                }
                Log.d(TAG, "触发短连质量评估, host = " + pingHost + ", status = " + status);
            }
        };
    }

    // 数据上报
    private void reportResult(String host, int port, long costTime) {
        // Each reachable attempt is sent only when the report flag is on and NVLinker provides a
        // monitor; the cost is narrowed to int.
        if (NetMonitorConfig.instance().getPingReportFlag() && NVLinker.getMonitor() != null) {
            NVLinker.getMonitor().pv4(0, "NetMonitor_Ping_Rtt",
                    0,
                    1,
                    port,
                    0,
                    0,
                    (int) costTime, host, "");
        }
    }

    private void startPingLoopInternal(String targetServer, int delay) {
        Object[] args = {targetServer, new Integer(delay)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "77ca62745c5e77aca4530ab7bcdba6b5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "77ca62745c5e77aca4530ab7bcdba6b5");
            return;
        }
        ScheduledFuture future = nextPingFuture;
        // cancel(false) drops a round that has not started; a round already running is not
        // interrupted.
        if (future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(false);
        }

        PingRunnable pingRunnable = getPingRunnable(targetServer);
        // Read at scheduling time, so turning the config off ends the loop after the round now
        // being scheduled.
        pingRunnable.needLoop = NetMonitorConfig.instance().getNetMonitorAndroidEnable();
        // The delay is the larger of the requested delay and what remains of 10 s since the last
        // round: a round 3 s ago with delay 0 gives 7000 ms. Once 10 s have passed, the remainder
        // clamps to 0.
        long interval = MIN_INTERVAL_TIME - (NetMonitorUtil.timestamp() - lastPingTime);
        if (interval < 0) {
            interval = 0;
        }
        nextPingFuture = MonitorExecutor.instance().schedule(
                pingRunnable, Math.max(delay, interval), TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels any pending round and schedules a new one, even if startPingMonitor was never
     * called; the 10 s spacing still applies.
     */
    public void restartPingLoop(String targetServer, int delay) {
        Object[] args = {targetServer, new Integer(delay)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6f6c161c26fbdccd3d2d9e1de9e92ee",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a6f6c161c26fbdccd3d2d9e1de9e92ee");
            return;
        }
        startPingLoopInternal(targetServer, delay);
    }

}
