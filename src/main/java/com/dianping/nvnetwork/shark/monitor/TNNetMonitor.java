package com.dianping.nvnetwork.shark.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.shark.monitor.longlink.LongLinkNetDataProcess;
import com.dianping.nvnetwork.shark.monitor.longlink.LongLinkPingManager;
import com.dianping.nvnetwork.shark.monitor.longlink.LongLinkRequestResultPolicy;
import com.dianping.nvnetwork.shark.monitor.media.MediaNetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.shortlink.ShortLinkNetDataProcess;
import com.dianping.nvnetwork.shark.monitor.shortlink.ShortLinkPingManager;
import com.dianping.nvnetwork.shark.monitor.shortlink.ShortLinkRequestResultPolicy;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorLog;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;

/**
 * The network monitor: takes measurements of the long link (tunnel RTTs) and the short links
 * (HTTP TTFB and request results), runs the pings, and hands every judgement through
 * {@link NetDataCalculator} to {@link NetStatusProvider}. A change of the device's network clears
 * the samples of the old one.
 */
public class TNNetMonitor {

    private static volatile TNNetMonitor instance;

    private final OnInternalNetStatusListener listener;
    private final LongLinkPingManager longLinkPingManager;
    private final ShortLinkPingManager shortLinkPingManager;
    private final LongLinkRequestResultPolicy longLinkRequestResultPolicy;
    private final ShortLinkRequestResultPolicy shortLinkRequestResultPolicy;

    public static TNNetMonitor instance(Context context) {
        if (instance == null) {
            synchronized (TNNetMonitor.class) {
                if (instance == null) {
                    instance = new TNNetMonitor(context);
                }
            }
        }
        return instance;
    }

    private TNNetMonitor(Context context) {
        NetMonitorUtil.init(context);
        listener = new OnInternalNetStatusListener() {
            @Override
            public void onChange(BaseNetStatusData data) {
                OutputNetStatusData output = NetDataCalculator.getInstance().update(data);
                NetStatusProvider.getInstance().update(output);
                MediaNetStatusProvider.getInstance().calculateMediaNetStatus((int) output.getTcpRTT(), output.getNetStatus());
            }
        };
        LongLinkNetDataProcess.getInstance().setOnNetStatusListener(listener);
        ShortLinkNetDataProcess.getInstance().setOnNetStatusListener(listener);
        NetMonitorConfig config = NetMonitorConfig.instance();
        longLinkPingManager = new LongLinkPingManager(config.getPingTimeOut(), config.getPingInterval(),
                config.getPingIntervalForWeak(), listener);
        shortLinkPingManager = new ShortLinkPingManager(config.getHttpPingTimeOut(), config.getPingInterval(),
                config.getPingIntervalForWeak(), listener);
        longLinkRequestResultPolicy = new LongLinkRequestResultPolicy(listener, longLinkPingManager);
        shortLinkRequestResultPolicy = new ShortLinkRequestResultPolicy(listener, shortLinkPingManager);
        if (config.getNetMonitorAndroidEnable()) {
            longLinkPingManager.startPingMonitor();
            shortLinkPingManager.startPingMonitor(config.getPingHost4Http());
        }
        try {
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onNetworkChanged();
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            NetMonitorLog.dolphin(e);
        }
    }

    private void onNetworkChanged() {
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {
                LongLinkNetDataProcess.getInstance().onConnectionTypeChanged();
                ShortLinkNetDataProcess.getInstance().onConnectionTypeChanged();
                longLinkRequestResultPolicy.clear();
                shortLinkRequestResultPolicy.clear();
                boolean connected = NetMonitorUtil.isNetworkConnected();
                listener.onChange(new OutputNetStatusData(BaseNetStatusData.NET_CHANGED_SOURCE,
                        connected ? NetMonitorStatus.UNKNOWN : NetMonitorStatus.OFFLINE));
                if (connected && NetMonitorConfig.instance().getNetMonitorAndroidEnable()) {
                    longLinkPingManager.restartPingLoop(0);
                    shortLinkPingManager.restartPingLoop(NetMonitorConfig.instance().getPingHost4Http(), 0);
                }
            }
        });
    }

    /**
     * A tunnel request's transport round trip (ms).
     */
    public void updateTcpRtt(final String url, final double rtt) {
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {
                LongLinkNetDataProcess.getInstance().updateTcpRTT(url, rtt);
            }
        });
    }

    /**
     * A tunnel request's time to its answer (ms).
     */
    public void updateHttpRtt(final double rtt) {
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {
                LongLinkNetDataProcess.getInstance().updateHttpRTT(rtt);
            }
        });
    }

    /**
     * A short-link request's time to first byte (ms).
     */
    public void updateTTFB(final String url, final double ttfb) {
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {
                ShortLinkNetDataProcess.getInstance().updateTTFB(url, ttfb);
            }
        });
    }

    /**
     * A short-link request's result code (negative for network failures).
     */
    public void notifyHttpRequestResult(final String host, final int code) {
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {
                shortLinkRequestResultPolicy.updateStatusCode(code, host);
            }
        });
    }

    /**
     * Whether the transport round trip is slow enough that QUIC should be tried for the host:
     * true at or above the configured threshold, false while no round trip is known.
     */
    public boolean enableQuicByTcpRTT(String host) {
        double tcpRtt = NetStatusProvider.getInstance().getTcpRtt();
        return tcpRtt > 0 && tcpRtt >= NVGlobalConfig.instance().getQuicTcpRttThreshold();
    }
}
