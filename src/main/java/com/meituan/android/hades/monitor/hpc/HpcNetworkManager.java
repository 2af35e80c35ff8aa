/*
 * Switches background network interception on and off and carries each switch out. init decides
 * the starting state from an HpcDeviceState and hands the shared interceptEnabled flag and
 * stateListener to HadesUrlControlInterceptor; later decisions that reach stateListener go through
 * updateInterceptState. applyInterceptState turns an on state into stopping two PikeWrapper
 * channels, setting NVGlobal background mode and calling onIntercept. The off state undoes these
 * and calls onPermit, but only if interception was actually applied. init must run first so that
 * the interceptor holds the flag and the listener.
 */
package com.meituan.android.hades.monitor.hpc;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.hades.impl.net.HadesUrlControlInterceptor;
import com.meituan.android.hades.pike.PikeWrapper;
import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 后台网络请求管控逻辑
 */
public final class HpcNetworkManager {

    public static final String TAG = "HpcNetWorkManager";

    /**
     * Copy-on-write lets the notify loops iterate over a snapshot while other threads add or
     * remove listeners.
     */
    public final List<HpcPermitListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The same instance is given to HadesUrlControlInterceptor in init, so the interceptor holds a
     * reference to this flag and not a copy of its value.
     */
    public final AtomicBoolean interceptEnabled = new AtomicBoolean(false);
    public final AtomicLong interceptStartTime = new AtomicLong(0);
    public HpcDeviceState config;
    public final HpcStateListener stateListener = new HpcStateListener() {
        @Override
        public void onStateUpdate(boolean intercept) {
            HpcConstants.HpcLog.debug(TAG, "onStateUpdate intercept:" + intercept);
            updateInterceptState(intercept);
        }
    };

    /**
     * Kept separate from interceptEnabled so that the off branch runs only after an on branch;
     * init with intercept false therefore starts nothing and notifies no one.
     */
    public final AtomicBoolean interceptApplied = new AtomicBoolean(false);

    static {
        Paladin.record(7552187994743227590L);
    }

    /**
     * 初始化管控开关
     */
    public final void init(Context applicationContext, final HpcDeviceState config) {
        this.config = config;
        // For example, canMonitor true with permitIntervalMillis 0 starts intercepting at once,
        // while 60000 starts permitted and leaves later changes to stateListener.
        boolean intercept = config.canMonitor() && config.permitIntervalMillis <= 0L;
        HpcConstants.HpcLog.debug(TAG, "init interceptEnable:" + intercept);
        interceptEnabled.set(intercept);
        // A start time of 0 marks the not-intercepting state here and in updateInterceptState.
        interceptStartTime.set(intercept ? System.currentTimeMillis() : 0L);
        HadesUrlControlInterceptor.getInstance().setState(applicationContext, interceptEnabled, config, stateListener);
        applyInterceptState();
    }


    public final void updateInterceptState(boolean intercept) {
        HpcConstants.HpcLog.debug(TAG, "updateInterceptState " + intercept);
        // Repeated values return early, so listeners are not notified twice and the start time is
        // not reset.
        if (interceptEnabled.get() == intercept) {
            HpcConstants.HpcLog.debug(TAG, "updateInterceptState state not changed");
            return;
        }
        interceptEnabled.set(intercept);
        interceptStartTime.set(intercept ? System.currentTimeMillis() : 0L);
        applyInterceptState();
        // Runs only after a real change, and after the new state has been applied.
        HadesUrlControlInterceptor.getInstance().resetLastCheckDeviceStateTime();
    }

    private void applyInterceptState() {
        if (interceptEnabled.get()) {
            HpcConstants.HpcLog.debug(TAG, "request limit");
            PikeWrapper.stopPikeReflectively("KK.Hades");
            PikeWrapper.stopPikeReflectively("meituan.platform");
            interceptApplied.set(true);
            // An NVGlobal failure is only logged, so listeners are still notified.
            try {
                NVGlobal.setBackgroundMode(true);
            } catch (Exception e) {
                HpcConstants.HpcLog.error(TAG, "doStateChanged error intercept true ," + e.getMessage());
            }
            notifyIntercept();
        } else {
            if (interceptApplied.get()) {
                interceptApplied.set(false);
                HpcConstants.HpcLog.debug(TAG, "request permit");
                try {
                    NVGlobal.setBackgroundMode(false);
                } catch (Exception e) {
                    HpcConstants.HpcLog.error(TAG, "doStateChanged error intercept false ," + e.getMessage());
                }
                PikeWrapper.startPikeReflectively("KK.Hades");
                PikeWrapper.startPikeReflectively("meituan.platform");
                notifyPermit();
            }
        }
    }

    /**
     * 返回调用是否被拦截
     */
    public final boolean isIntercepting() {
        return interceptEnabled.get();
    }

    /**
     * Bytes this app has received and sent since boot (TrafficStats for its uid).
     */
    public final long getNetCount() {
        int uid = Process.myUid();
        // TrafficStats returns UNSUPPORTED (-1) for each count it cannot read, so this sum can be
        // negative.
        return TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
    }

    /**
     * 返回调用被拦截的启动时间
     */
    private long getInterceptStartTime() {
        return interceptStartTime.get();
    }

    /**
     * 添加事件监听
     */
    public final void addListener(HpcPermitListener listener) {
        // Duplicates are ignored, so a listener gets one callback per state change.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 移除事件监听
     */
    public final void removeListener(HpcPermitListener listener) {
        listeners.remove(listener);
    }

    /**
     * 通知开放权限回调
     */
    private void notifyPermit() {
        // Callbacks run synchronously on the thread that changed the state.
        for (HpcPermitListener listener : listeners) {
            listener.onPermit();
        }
    }

    /**
     * 通知拦截权限回调
     */
    private void notifyIntercept() {
        for (HpcPermitListener listener : listeners) {
            listener.onIntercept();
        }
    }

}
