/*
 * Switches network interception on and off around screen-off periods by tying together a
 * device-state holder (`permitState`), a timer state machine and a network manager. `init` must
 * run first, and only in the pin process. It builds `permitState`, hands that same instance to
 * `netMonitor` and `stateMachine`, and wires `permitListener`. Through that listener, the state
 * machine's timers turn interception off when a permit window starts, and re-read config and try
 * to turn it back on when one ends. The screen handlers drop events that arrive too close
 * together. Screen-on and unlock reset state and stop interception, while screen-off opens a timed
 * permit window or starts intercepting at once.
 */
package com.meituan.android.hades.monitor.hpc;

import android.content.Context;
import android.util.Log;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 高耗电监控入口类
 * 组合DeviceState HpcStateMachine HpcNetworkManager
 * 通过三者的相互作用，控制高耗电流量的阈值，进行反高耗电的流量拦截
 * 1、组合条件起作用场景 ：关、开手机屏幕，获得推送消息
 * 2、DeviceState：负责管理监控各种条件参数的状态
 * 3、HpcStateMachine:负责管理高耗电阈值区间的状态
 * 4、HpcNetworkManager:负责根据当前阈值来拦截、恢复流量请求
 */
public final class HpcMonitor {

    public static final String TAG = "HpcMonitor";
    public static final HpcMonitor INSTANCE = new HpcMonitor();
    /**
     * Set only as the last step of `init`, after every component is wired, so the
     * `checkInitialized` guards let callers through only once setup has finished.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final HpcStateMachine stateMachine = new HpcStateMachine();
    public final HpcNetworkManager netMonitor = new HpcNetworkManager();
    /**
     * Before `init`, this is an unconfigured placeholder. `init` replaces it with a configured
     * instance and passes that same reference to `netMonitor` and `stateMachine`.
     */
    public HpcDeviceState permitState = new HpcDeviceState();
    public Context context;

    /**
     * A window start always stops interception. A window end calls `updateConfig` before
     * `startNetIntercept`, so the `canMonitor` check inside `startNetIntercept` sees the refreshed
     * values.
     */
    public final HpcStateMachine.PermitListener permitListener = new HpcStateMachine.PermitListener() {
        @Override
        public void onPermitTimeStart(String reason) {
            HpcConstants.HpcLog.debug(TAG, "onPermitTimeStart " + reason);
            stopNetIntercept();
        }

        @Override
        public void onPermitTimeEnd(String reason) {
            HpcConstants.HpcLog.debug(TAG, "onPermitTimeEnd " + reason);
            permitState.updateConfig();
            startNetIntercept();
        }
    };

    public static HpcMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false unless already initialized or able to initialize lazily here. Lazy init needs
     * an app context, the pin process and the screen off.
     */
    public final boolean isInterceptEnabled() {
        if (initialized.get()) {
            return netMonitor.isIntercepting();
        } else {
            Context appContext = DeviceProcessUtils.getAppContext();
            if (appContext != null && DeviceProcessUtils.isPinProcess(appContext)) {
                if (!DeviceProcessUtils.isScreenOn(appContext)) {
                    // `init` is synchronized and checks the flag again, so this check only avoids
                    // taking the lock when another thread has already finished.
                    if (!initialized.get()) {
                        init(appContext);
                    }
                    return netMonitor.isIntercepting();
                }
            }
        }
        return false;
    }

    /**
     * 获取当前的流量总数
     */
    private long getNetCount() {
        return netMonitor.getNetCount();
    }


    /**
     * Init 初始化外部参数、内部组件
     */
    public final synchronized void init(Context context) {
        this.context = context;
        // `context` is stored even when the process check rejects initialization.
        if (!DeviceProcessUtils.isPinProcess(context)) {
            HpcConstants.HpcLog.debug(TAG, "hpc monitor only work on pin process, current:" + ProcessUtils.getCurrentProcessName());
            return;
        }
        if (initialized.get()) {
            HpcConstants.HpcLog.debug(TAG, "HpcMonitor Already init");
            return;
        }
        HpcConstants.HpcLog.debug(TAG, "init process " + ProcessUtils.getCurrentProcessName());
        // Order matters: `permitState` must be configured before the network manager and state
        // machine receive it. `stateMachine.init` may already schedule the daily window if the
        // screen is off.
        permitState = new HpcDeviceState();
        permitState.init(context);
        permitState.printDeviceState();
        netMonitor.init(context, permitState);
        stateMachine.init(context, permitListener, permitState);
        // When starting with the screen off and a positive permit interval, a screen-off window
        // opens immediately. With an interval of 0, no interception starts here.
        if (!DeviceProcessUtils.isScreenOn(context) && permitState.getPermitIntervalMillis() > 0) {
            HpcConstants.HpcLog.debug(TAG, "init handleNetLimit");
            handleNetLimit();
        }
        initialized.set(true);
    }

    /**
     * Start 仅检查是否已初始化
     */
    public final void start() {
        // No work beyond logging a missing initialization.
        if (!checkInitialized("start")) return;
    }

    /**
     * 扳机信号收到屏幕解锁
     */
    private void handleScreenUnlock(Context context) {
        if (!checkInitialized("handleScreenUnlock")) return;
        // 过滤短时间内连续收到的同类信号
        if (permitState == null || permitState.isJustPresent()) {
            Log.d("HpcMonitor", "ScreenUnlock InvokeContinuous");
            return;
        }
        // The queried screen state is only logged; it does not affect what follows.
        boolean currentScreenStat = true;
        try {
            currentScreenStat = DeviceProcessUtils.isScreenOn(context);
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenUnlock error1 " + e.getMessage());
        }
        HpcConstants.HpcLog.debug(TAG, "handleScreenUnlock screenOn:" + currentScreenStat);
        try {
            // Cancelling the pending `screenOffTask` keeps a window end from re-enabling
            // interception after unlock. The daily interval tasks stay scheduled.
            this.permitState.onReset();
            stateMachine.cancelScreenOffPermit();
            refreshState();
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenUnlock error2 " + e.getMessage());
        }
    }

    /**
     * 扳机信号收到屏幕点亮
     */
    private void handleScreenOn(Context context) {
        if (!checkInitialized("handleScreenOn")) return;
        // 过滤短时间内连续收到的同类信号
        if (permitState == null || permitState.isJustScreenOn()) {
            Log.d("HpcMonitor", "ScreenOn InvokeContinuous");
            return;
        }
        boolean currentScreenStat = true;
        try {
            currentScreenStat = DeviceProcessUtils.isScreenOn(context);
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenOn error1 " + e.getMessage());
        }
        HpcConstants.HpcLog.debug(TAG, "handleScreenOn screenOn:" + currentScreenStat);

        try {
            // Same sequence as unlock, but leaves state through `onExit` instead of `onReset`.
            this.permitState.onExit();
            stateMachine.cancelScreenOffPermit();
            refreshState();
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenOn error2 " + e.getMessage());
        }
    }

    /**
     * 手机进入息屏模式时处理进入高耗电阶段的逻辑
     */
    private void handleScreenOff(Context context) {
        if (!checkInitialized("handleScreenOff")) return;
        // 过滤短时间内连续收到的同类信号
        if (permitState == null || permitState.isJustScreenOff()) {
            Log.d("HpcMonitor", "ScreenOff InvokeContinuous");
            return;
        }
        boolean currentScreenStat = false;
        try {
            currentScreenStat = DeviceProcessUtils.isScreenOn(context);
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenOff error1 " + e.getMessage());
        }
        HpcConstants.HpcLog.debug(TAG, "handleScreenOff screenOn:" + currentScreenStat);

        try {
            // `onEnter` must update state before `handleNetLimit` reads `canMonitor`. Any earlier
            // screen-off timer is cancelled so the new one replaces it, and `intervalPermit` then
            // reschedules the daily window.
            this.permitState.onEnter();
            stateMachine.cancelScreenOffPermit();
            handleNetLimit();
            stateMachine.intervalPermit();
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "handleScreenOff error2 " + e.getMessage());
        }
    }

    /**
     * 当收到扳机信号后,修改高耗电状态并触发阈值监听
     */
    private void triggerMessage() {
        // Acts only while the screen is off: it reschedules the daily window if monitoring is
        // allowed, otherwise it forces interception off.
        if (!checkInitialized("triggerMessage")) return;
        if (!DeviceProcessUtils.isScreenOn(context)) {
            if (permitState.canMonitor()) {
                stateMachine.intervalPermit();
            } else {
                stopNetIntercept();
            }
        }
    }

    /**
     * 处理当前高耗电阈值状态，根据其进行流量拦截
     */
    private void handleNetLimit() {
        // Example: with a permit interval of 60000, `screenOffPermit` stops interception now and,
        // 60 s later, `screenOffTask` ends the window and starts interception. An interval of 0 or
        // less intercepts at once.
        permitState.printDeviceState();
        if (permitState.canMonitor()) {
            if (permitState.getPermitIntervalMillis() > 0) {
                stateMachine.screenOffPermit(permitState.getPermitIntervalMillis());
            } else {
                startNetIntercept();
            }
        } else {
            stopNetIntercept();
        }
    }

    /**
     * 刷新状态并关闭流量拦截
     */
    private void refreshState() {
        permitState.printDeviceState();
        stopNetIntercept();
    }

    /**
     * 关闭流量拦截
     */
    private void stopNetIntercept() {
        netMonitor.updateInterceptState(false);
    }

    /**
     * 开启流量拦截
     */
    private void startNetIntercept() {
        // Starting is gated on `canMonitor`, while stopping is unconditional, so disabled
        // monitoring can only turn interception off.
        if (permitState.canMonitor()) {
            netMonitor.updateInterceptState(true);
        }
    }

    /**
     * 注册流量状态监听
     */
    private void registerNetStateCallback(HpcPermitListener listener) {
        HpcConstants.HpcLog.debug(TAG, "registerNetInterceptorStateCallBack " + (listener == null ? "null" : listener.getClass()));
        netMonitor.addListener(listener);
    }

    /**
     * 反注册流量状态监听
     */
    private void unregisterNetStateCallback(HpcPermitListener listener) {
        HpcConstants.HpcLog.debug(TAG, "unRegisterNetInterceptorStateCallBack " + (listener == null ? "null" : listener.getClass()));
        netMonitor.removeListener(listener);
    }

    /**
     * 获取是否正在进行流量拦截状态
     */
    @Deprecated
    private boolean isNetWorkIntercept() {
        // Can trigger lazy initialization through `isInterceptEnabled`.
        boolean intercepting = isInterceptEnabled();
        HpcConstants.HpcLog.debug(TAG, "isNetWorkIntercept " + intercepting);
        return intercepting;
    }

    /**
     * Stop 仅检查是否已初始化
     */
    public final void stop() {
        if (!checkInitialized("stop")) return;
    }

    /**
     * 检查是否初始化
     */
    private boolean checkInitialized(String action) {
        if (!initialized.get()) {
            HpcConstants.HpcLog.debug(TAG, action + " HpcMonitor not initialized");
            return false;
        }
        return true;
    }

}
