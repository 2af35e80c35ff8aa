/*
 * Reports network monitoring events to the monitor SDK. logNetChangeEvent sends a "net_change"
 * event that includes the time since the previous change. onNetworkDetectingReconnect counts
 * reconnects only while getBackTime() is positive. onChannelBroken reacts only when that count is
 * exactly 1, calling logNetLostEvent, which schedules a task on the socket queue to run after
 * 60000 ms. That task starts a thread that pings an outer URL and then an inner URL, and logs
 * "net_lost" only when both are failing. The callbacks and the probe thread share the failure
 * timestamps, the pending task id and the thread reference.
 */
package com.sankuai.xm.base;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.base.util.Utils;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.login.LoginSDK;
import com.sankuai.xm.login.net.SocketQueue;
import com.sankuai.xm.login.net.taskqueue.base.Task;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class NetworkStatisticsContext extends BaseStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A failed ping here sets netLostTimeOuter; a successful ping clears it.
     */
    private static final String OUTER_URL_FOR_NET_DETECTING = "https://m.baidu.com/su";

    /**
     * Probed second, after the outer URL; its result drives netLostTimeInner.
     */
    private static final String INTER_URL_FOR_NET_DETECTING = "https://intranet.example/downloadApp ";

    /**
     * Time of the last net_change event, 0 before the first one; logNetChangeEvent uses it to
     * compute value1.
     */
    private long netChangeTime;
    /**
     * Time of the first failed outer ping in an unbroken run of failures, and 0 while the last
     * ping succeeded.
     */
    private long netLostTimeOuter;
    private long netLostTimeInner;
    /**
     * -1 means no delayed probe is pending, and logNetLostEvent schedules a probe only in that
     * case.
     */
    private long netPingTaskId;
    /**
     * Non-null while a probe thread is running; the queued task starts a thread only when this is
     * null.
     */
    private Thread netPingTaskThread;
    /**
     * Reconnects counted while getBackTime() is positive; reset by onNetworkConnected and by a
     * change to app state 0.
     */
    private int detectReconnectCount;

    public NetworkStatisticsContext() {
        // When the redirect reports support for this call, it receives the call and the body below
        // is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a680ea7d89e90ddfa30752af496ed308", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a680ea7d89e90ddfa30752af496ed308", new Class[0], Void.TYPE);
            return;
        }
        this.netChangeTime = 0L;
        this.netLostTimeOuter = 0L;
        this.netLostTimeInner = 0L;
        this.netPingTaskId = -1L;
        this.netPingTaskThread = null;
        this.detectReconnectCount = 0;
    }

    @Override
    public void onAppStateChange(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "31138b8672dd566c72fd3c570ef3441d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "31138b8672dd566c72fd3c570ef3441d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onAppStateChange(state);
        // Resetting on state 0 lets a later first reconnect reach 1 again and trigger a new
        // lost-network check.
        if (state == 0) {
            this.detectReconnectCount = 0;
        }
    }

    /**
     * synchronized, so concurrent callers cannot lose an increment of detectReconnectCount.
     */
    public synchronized void onNetworkDetectingReconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f831128f2748896f3aa5c90994de005e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f831128f2748896f3aa5c90994de005e", new Class[0], Void.TYPE);
        } else if (getBackTime() > 0) {
            this.detectReconnectCount++;
        }
    }

    public void onChannelBroken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f95a061032a1545161bf2183e08c80f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f95a061032a1545161bf2183e08c80f2", new Class[0], Void.TYPE);
        } else if (this.detectReconnectCount == 1) {
            logNetLostEvent();
        }
    }

    public void onNetworkConnected() {
        // After a successful connection, the next broken channel can trigger a check again.
        this.detectReconnectCount = 0;
    }

    public void logNetChangeEvent(Context context, String strOldApName, String strNewApName, int oldSt, int newSt) {
        if (PatchProxy.isSupport(new Object[]{context, strOldApName, strNewApName, new Integer(oldSt), new Integer(newSt)}, this, changeQuickRedirect, false, "cc3d490523ca09895c5884d0f6762931", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, strOldApName, strNewApName, new Integer(oldSt), new Integer(newSt)}, this, changeQuickRedirect, false, "cc3d490523ca09895c5884d0f6762931", new Class[]{Context.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        long reconnectHist = 0;
        long nowTm = System.currentTimeMillis();
        // The first change reports a gap of 0; for example, changes at 1000 ms and then 4000 ms
        // report 0 and then 3000.
        if (this.netChangeTime != 0) {
            reconnectHist = nowTm - this.netChangeTime;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("value1", Long.valueOf(reconnectHist));
        params.put("value2", Integer.valueOf(newSt));
        params.put("value3", Integer.valueOf(oldSt));
        params.put("value4", strNewApName);
        params.put("value5", strOldApName);
        // Any app state other than 0 is reported as 1.
        params.put("value6", Integer.valueOf(getAppState() == 0 ? 0 : 1));
        params.put("value7", NetMonitor.getAPNName(context, false));
        MonitorSDKUtils.logEvent("net_change", params);
        // Stored only after logging, so the next event measures its gap from this one.
        this.netChangeTime = nowTm;
    }

    private void logNetLostEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15d2db12927af8d4d6a4e7b0a858e77d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d2db12927af8d4d6a4e7b0a858e77d", new Class[0], Void.TYPE);
        } else if (AccountManager.getInstance().getAppId() == 1) {
            // A call made while a probe is already pending does nothing, because netPingTaskId is
            // no longer -1.
            if (getBackTime() > 0 && this.netPingTaskId == -1) {
                // Schedules a background probe of the outer and inner URLs after 60 seconds
                this.netPingTaskId = SocketQueue.getInstance().postDelayed(new Task() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void execute() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5048b74d1ff327115250821af9ec56f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5048b74d1ff327115250821af9ec56f5", new Class[0], Void.TYPE);
                        } else if (NetworkStatisticsContext.this.netPingTaskThread == null) {
                            NetworkStatisticsContext.this.netPingTaskThread = new Thread(new PingInnerAndOuterURLTask());
                            NetworkStatisticsContext.this.netPingTaskThread.start();
                        }
                    }
                }, 60000, true);
            }
        }
    }

    /**
     * Runs on its own thread; it rechecks getBackTime() between steps and updates the outer
     * class's failure timestamps and task id.
     */
    private class PingInnerAndOuterURLTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PingInnerAndOuterURLTask() {
            if (PatchProxy.isSupport(new Object[]{NetworkStatisticsContext.this}, this, changeQuickRedirect, false, "50bae5faf03a30c2752ad23b249afbe6", 4611686018427387904L, new Class[]{NetworkStatisticsContext.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetworkStatisticsContext.this}, this, changeQuickRedirect, false, "50bae5faf03a30c2752ad23b249afbe6", new Class[]{NetworkStatisticsContext.class}, Void.TYPE);
            }
        }

        @Override
        public void run() {
            // Set to true only when net_lost has been logged in this run.
            boolean canLogLost = false;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf0f3d32329b5b3d5f0c878d348511a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf0f3d32329b5b3d5f0c878d348511a1", new Class[0], Void.TYPE);
                return;
            }
            if (NetworkStatisticsContext.this.getBackTime() > 0) {
                if (!Utils.pingByHttp(NetworkStatisticsContext.OUTER_URL_FOR_NET_DETECTING, 5000)) {
                    // Keeps the earliest failure time: a failure at 5000 ms followed by another at
                    // 65000 ms still leaves 5000.
                    NetworkStatisticsContext.this.netLostTimeOuter = NetworkStatisticsContext.this.netLostTimeOuter == 0 ? System.currentTimeMillis() : NetworkStatisticsContext.this.netLostTimeOuter;
                } else {
                    NetworkStatisticsContext.this.netLostTimeOuter = 0L;
                }
                // Each ping can block for up to 5000 ms, so getBackTime() is checked again before
                // the inner probe.
                if (NetworkStatisticsContext.this.getBackTime() > 0) {
                    if (!Utils.pingByHttp(NetworkStatisticsContext.INTER_URL_FOR_NET_DETECTING, 5000)) {
                        NetworkStatisticsContext.this.netLostTimeInner = NetworkStatisticsContext.this.netLostTimeInner == 0 ? System.currentTimeMillis() : NetworkStatisticsContext.this.netLostTimeInner;
                    } else {
                        NetworkStatisticsContext.this.netLostTimeInner = 0L;
                    }
                    // net_lost needs both URLs to be failing at the same time; one failing alone
                    // is not reported.
                    if (NetworkStatisticsContext.this.getBackTime() > 0 && NetworkStatisticsContext.this.netLostTimeInner > 0 && NetworkStatisticsContext.this.netLostTimeOuter > 0) {
                        Map<String, Object> params = new HashMap<>();
                        // value1 is the time elapsed since the value returned by getBackTime().
                        params.put("value1", Long.valueOf(System.currentTimeMillis() - NetworkStatisticsContext.this.getBackTime()));
                        params.put("value2", Integer.valueOf(NetMonitor.detectNetwork(LoginSDK.getInstance().getContext())));
                        params.put("value3", NetMonitor.getAPNName(LoginSDK.getInstance().getContext(), false));
                        params.put("value4", Long.valueOf(NetworkStatisticsContext.this.netLostTimeInner));
                        params.put("value5", Long.valueOf(NetworkStatisticsContext.this.netLostTimeOuter));
                        MonitorSDKUtils.logEvent("net_lost", params);
                        canLogLost = true;
                        // Cleared after reporting, so the next event records new first-failure
                        // times.
                        NetworkStatisticsContext.this.netLostTimeInner = 0L;
                        NetworkStatisticsContext.this.netLostTimeOuter = 0L;
                    }
                }
            }
            // Otherwise netPingTaskId keeps its value, so logNetLostEvent will not schedule
            // another probe.
            if (canLogLost || NetworkStatisticsContext.this.getBackTime() <= 0) {
                SocketQueue.getInstance().discard(NetworkStatisticsContext.this.netPingTaskId);
                NetworkStatisticsContext.this.netPingTaskId = -1L;
            }
            // Cleared last so that a later run of the queued task can start a new probe thread.
            NetworkStatisticsContext.this.netPingTaskThread = null;
        }
    }
}
