package com.dianping.nvnetwork.shark.monitor;

import android.os.Handler;
import android.os.Looper;

import com.dianping.nvnetwork.NVGlobal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network quality for the app: the current status (and its version-2 judgement), the
 * measures behind it, and listeners told on the main thread when a status changes. The values
 * come from {@link TNNetMonitor}, started on first use once the library is initialised.
 */
public class NetStatusProvider {

    private static volatile NetStatusProvider instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnNetStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final List<OnNetStatusListener> listenersV2 = new CopyOnWriteArrayList<>();
    private volatile OutputNetStatusData data = new OutputNetStatusData(0, NetMonitorStatus.UNKNOWN);
    private volatile NetMonitorStatus status = NetMonitorStatus.UNKNOWN;
    private volatile NetMonitorStatus statusV2 = NetMonitorStatus.UNKNOWN;

    public static NetStatusProvider getInstance() {
        if (instance == null) {
            synchronized (NetStatusProvider.class) {
                if (instance == null) {
                    instance = new NetStatusProvider();
                }
            }
        }
        if (NVGlobal.isInit()) {
            TNNetMonitor.instance(NVGlobal.context());
        }
        return instance;
    }

    public NetMonitorStatus getCurrentStatus() {
        return status;
    }

    public NetMonitorStatus getCurrentStatusV2() {
        return statusV2;
    }

    public double getTcpRtt() {
        return data.getTcpRTT();
    }

    public double getHttpRtt() {
        return data.getHttpRTT();
    }

    public double getThroughPut() {
        return data.getDownStreamThroughput();
    }

    public void registerOnNetStatusListener(OnNetStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOnNetStatusListener(OnNetStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * For the version-2 judgement (see NetMonitorConfig#enableDolphin2).
     */
    public void registerOnNetStatusListenerV2(OnNetStatusListener listener) {
        if (listener != null && !listenersV2.contains(listener)) {
            listenersV2.add(listener);
        }
    }

    /**
     * Takes the merged result of the monitors and tells the listeners of each status that
     * changed.
     */
    void update(OutputNetStatusData output) {
        if (output == null) {
            return;
        }
        data = output;
        NetMonitorStatus newStatus = output.getNetStatus() == null ? NetMonitorStatus.UNKNOWN : output.getNetStatus();
        NetMonitorStatus newStatusV2 = output.getNetStatusV2() == null ? newStatus : output.getNetStatusV2();
        if (newStatus != status) {
            status = newStatus;
            notify(listeners, newStatus);
        }
        if (newStatusV2 != statusV2) {
            statusV2 = newStatusV2;
            notify(listenersV2, newStatusV2);
        }
    }

    private void notify(final List<OnNetStatusListener> targets, final NetMonitorStatus newStatus) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnNetStatusListener listener : targets) {
                    listener.onChange(newStatus);
                }
            }
        });
    }
}
