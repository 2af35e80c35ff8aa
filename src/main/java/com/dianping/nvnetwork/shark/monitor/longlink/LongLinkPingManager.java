/*
 * Measures network quality by TCP-pinging a configured host on port 443 and turns the timings into
 * a NetMonitorStatus that is passed to a listener. startPingMonitor starts the loop. Each
 * scheduled PingRunnable pings the host, records lastPingTime and currentStatus, notifies the
 * listener, and reschedules itself through startPingLoopInternal when its needLoop flag was set.
 * restartPingLoop cancels the pending ping and schedules a new one, but no ping is scheduled
 * sooner than ten seconds after the last one. The next delay depends on currentStatus, so a BAD
 * result switches to the weak-network interval.
 */
package com.dianping.nvnetwork.shark.monitor.longlink;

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

import dianping.com.nvlinker.NVLinker;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * PingManager 负责监听网络状态
 * 触发网络质量评估需要满足以下几点：
 * 1、请求结果中出现连续两次非法Status
 * 2、开启长连接轮询，定时触发Ping检测质量
 */
public class LongLinkPingManager {

    public final static String TAG = "PingManager";
    /**
     * Floor in milliseconds for both the loop interval and the gap since the last ping; 10 * 1000
     * = 10000 ms.
     */
    public static final int MIN_INTERVAL_TIME = 10 * 1000;
    public OnInternalNetStatusListener mOnNetStatusListener;
    public int mPingTimeOut;
    public double mPingInterval;
    public double mPingIntervalForWeak;
    /**
     * Handle of the pending ping, replaced on every schedule so that a restart can cancel the
     * previous one.
     */
    public volatile ScheduledFuture nextPingFuture;

    /**
     * Lets only the first startPingMonitor call start the loop.
     */
    public AtomicBoolean mInitialized = new AtomicBoolean();

    /**
     * 上一次PING的时间
     */
    public volatile long lastPingTime = 0;

    /**
     * 当前网络状态
     */
    public NetMonitorStatus currentStatus = NetMonitorStatus.UNKNOWN;

    public LongLinkPingManager(int pingTimeOut, double pingInterval, double pingIntervalForWeak, OnInternalNetStatusListener listener) {
        mPingTimeOut = pingTimeOut;
        mPingInterval = pingInterval;
        mPingIntervalForWeak = pingIntervalForWeak;
        mOnNetStatusListener = listener;
    }

    public void startPingMonitor () {
        if (mInitialized.compareAndSet(false, true)) {
            startPingLoopInternal(0);
        }
    }

    /**
     * 下一次轮询周期
     */
    private int getNextPingInterval () {
        // Intervals are truncated to int milliseconds, so 5000.7 becomes 5000, which the floor
        // then raises to 10000.
        double pingInterval =
                ((currentStatus == NetMonitorStatus.BAD)
                        ? mPingIntervalForWeak : mPingInterval);
        int nextPingInterval = (int) pingInterval;

        // 单次时间间隔不能小于10秒
        return Math.max(MIN_INTERVAL_TIME, nextPingInterval);
    }

    /**
     * 触发ping动作，包括更新状态，通知上层和启动下一次轮询
     */
    private PingRunnable getPingRunnable() {
        return new PingRunnable() {
            @Override
            public void run() {
                String host = "";
                NetMonitorStatus status;
                long timeData = 0l;
                try {
                    int pingCount = NetMonitorConfig.instance().getPingCount();
                    // With no pings configured, run returns before updating status or notifying,
                    // and nothing is rescheduled, so the loop stops here.
                    if (pingCount <= 0) {
                        return;
                    }
                    // Each single ping may wait twice the configured timeout.
                    int timeOut = mPingTimeOut * 2;
                    host = NetMonitorConfig.instance().getPingHost();
                    timeData = pingHost(host, timeOut, pingCount);
                    // Failed pings add the full timeOut to the total, so reaching timeOut *
                    // pingCount means every ping failed. With timeout 1000 and 3 pings, the
                    // threshold is 6000; a total of 4500 averages 1500, which is not below 1000,
                    // so BAD.
                    if (timeData < timeOut * pingCount) {
                        int avgTimeData = (int) (timeData / pingCount);
                        // From here the reported time is the average; in the OFFLINE branch it
                        // stays the raw total.
                        timeData = avgTimeData;
                        if (avgTimeData < mPingTimeOut) {
                            if (avgTimeData > NetMonitorConfig.instance().getModerateTime()) {
                                status = NetMonitorStatus.MODERATE;
                            } else {
                                status = NetMonitorStatus.GOOD;
                            }
                        } else {
                            status = NetMonitorStatus.BAD;
                        }
                    } else {
                        status = NetMonitorStatus.OFFLINE;
                    }
                } catch (Exception e) {
                    NetMonitorLog.dolphin(TAG, "some exception happen when trying to ping " + host, e);
                    // A failed attempt still updates state, notifies and reschedules, with status
                    // UNKNOWN.
                    status = NetMonitorStatus.UNKNOWN;
                }
                lastPingTime = NetMonitorUtil.timestamp();
                currentStatus = status;
                if (mOnNetStatusListener != null) {
                    mOnNetStatusListener.onChange(new LongLinkNetStatusData(1, status, timeData));
                }
                try {
                    // needLoop was read from config when this runnable was scheduled, so turning
                    // the config off takes effect only after the pending ping runs.
                    if (needLoop) {
                        startPingLoopInternal(getNextPingInterval());
                    }
                } catch (Throwable t) {
                    NetMonitorLog.dolphin(TAG, t);
                }
                Log.d(TAG, "触发长连质量评估, host = " + host + ", status = " + status);
            }
        };
    }

    private long pingHost(String host, int timeOut, int pingCount) {
        long totalTime = 0l;
        for (int i = 0; i < pingCount; i++) {
            // A fresh TcpPing and options object per attempt, with the attempt index passed to
            // doPing.
            TcpPing pingUtil = new TcpPing();
            TcpPingOptions options = new TcpPingOptions();
            options.setAddressString(host)
                    .setTimeoutMillis(timeOut)
                    .setPort(443);

            TcpPingResult result = pingUtil.doPing(options, i);
            // Unreachable attempts count as the full timeout and are not reported.
            long costTime = timeOut;
            boolean success = true;
            if (result.isReachable()) {
                costTime = result.getCostTime();
            } else {
                success = false;
            }

            totalTime += costTime;
            if (success) {
                reportResult(host, 443, costTime);
            }
        }
        Log.d("PingManager", "触发长连主动Ping totalTime: " + totalTime);
        return totalTime;
    }

    private void reportResult(String host, int port, long costTime) {
        // Reports only when the report flag is on and a monitor is available.
        if (NetMonitorConfig.instance().getPingReportFlag() && NVLinker.getMonitor() != null) {
            NVLinker.getMonitor().pv4(0, "NetMonitor_Ping_Rtt", 0, 1, port, 0, 0, (int) costTime, host, "");
        }
    }

    private void startPingLoopInternal (int delayMs) {
        // cancel next ping if existing
        ScheduledFuture nextPingFuture = this.nextPingFuture;
        if (nextPingFuture != null) {
            if (!(nextPingFuture.isCancelled() || nextPingFuture.isDone())) {
                // cancel(false) does not interrupt a ping that is already running.
                nextPingFuture.cancel(false);
            }
        }

        // create this ping Runnable
        PingRunnable thisPingRunnable = getPingRunnable();
        thisPingRunnable.needLoop = NetMonitorConfig.instance().getNetMonitorAndroidEnable();

        // calculate next ping delay
        long diff = NetMonitorUtil.timestamp() - lastPingTime;
        // Enforces at least MIN_INTERVAL_TIME since the last ping: a ping 4000 ms ago gives 6000,
        // and the larger of this and delayMs wins, so restartPingLoop(0) may still wait.
        long nextPingDelay = MIN_INTERVAL_TIME - diff;
        if (nextPingDelay < 0) {
            nextPingDelay = 0;
        }

        // schedule the next ping
        this.nextPingFuture = MonitorExecutor.instance().schedule(thisPingRunnable,
                Math.max(delayMs, nextPingDelay),
                TimeUnit.MILLISECONDS);
    }

    public void restartPingLoop(int delayMs) {
        startPingLoopInternal(delayMs);
    }

    /**
     * needLoop is set after creation and before the runnable is scheduled.
     */
    abstract static class PingRunnable implements Runnable {
        public boolean needLoop = false;
    }
}
