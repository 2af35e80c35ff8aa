/*
 * Throttles network requests during the app's first launch. Entering first launch (feature bit 1
 * turned on) applies a weak concurrency cap and priority whitelists through ControlManager. The
 * first connection timing reported by RxForkHttpService then relaxes the cap once, based on how
 * fast the connection was. Leaving first launch (bit 1 turned off, or all activities gone)
 * releases the control once. It then removes this strategy and unregisters the activity watcher.
 * Atomic flags make each transition happen at most once, even when called from several threads.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;
import android.net.Uri;

import com.dianping.nvnetwork.fork.RxForkHttpService;
import com.sankuai.meituan.kernel.net.controller.ActivityWatcher;
import com.sankuai.meituan.kernel.net.controller.NetFeatureFlags;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首次启动接管策略
 */
public final class FirstLaunchController implements ControlStrategy {
    public final Context context;
    public final AtomicBoolean firstLaunchStarted = new AtomicBoolean(false);
    public final AtomicBoolean firstLaunchEnded = new AtomicBoolean(false);
    /**
     * Shared page key, so releaseControl's identity check matches the Uri passed to applyConfig.
     */
    public static final Uri emptyUri = Uri.EMPTY;

    @Override
    public int getStrategyMask() {
        return 1;
    }


    public FirstLaunchController(Context context) {
        this.context = context;

        // The context must be an Application because it is cast to one. Connection timings and
        // activity teardown are wired up here, before any page event arrives.
        RxForkHttpService.instance(context).addNvConnectionCallback((firstReqOrRetry, elapseTimeMs) -> onNvConnectionCallback(firstReqOrRetry, elapseTimeMs));

        ((android.app.Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks = new ActivityWatcher(this::onAllActivitiesGone));
    }

    public volatile ActivityWatcher lifecycleCallbacks;

    private void onAllActivitiesGone() {
        leaveFirstLaunch();
    }

    private void registerNvCallback(Context context) {
        RxForkHttpService.instance(context).addNvConnectionCallback((firstReqOrRetry, elapseTimeMs) -> onNvConnectionCallback(firstReqOrRetry, elapseTimeMs));
    }

    public volatile boolean limitApplied = false;

    /**
     * Acts only on the first callback with a positive time before first launch ends. A time under
     * goodConnDuration gives goodLimitCount, and a time up to weakConnDuration gives
     * normalLimitCount. A slower connection leaves the current cap unchanged.
     */
    private void onNvConnectionCallback(String firstReqOrRetry, long elapseTimeMs) {
        if (elapseTimeMs <= 0) return;
        if (firstLaunchEnded.get()) return;
        // The lock makes sure only one callback applies a limit.
        synchronized (this) {
            if (limitApplied) return;
            limitApplied = true;
        }
        TunnelConfig2.LimitConfig lvcDeviceLimitConfig = TunnelConfig2.getLvcDeviceLimitConfig();
        if (elapseTimeMs < lvcDeviceLimitConfig.goodConnDuration) {
            RxForkHttpService.instance(context).setMaxConcurrentRequests(lvcDeviceLimitConfig.goodLimitCount);
        } else if (elapseTimeMs <= lvcDeviceLimitConfig.weakConnDuration) {
            RxForkHttpService.instance(context).setMaxConcurrentRequests(lvcDeviceLimitConfig.normalLimitCount);
        }
        DpMonitorUtil.report("net_controller:NvConnectionCallback:normalLimitCount:elapseTimeMs:" + elapseTimeMs);
    }

    @Override
    public void onEnterPage(int oldFeatureMask, int newFeatureMask, StrategyManager.PageEvent pageEvent) {
        try {
            // Reacts only to changes in bit 1: off→on enters first launch, on→off leaves it.
            if (!NetFeatureFlags.hasFlag(oldFeatureMask, 1) && NetFeatureFlags.hasFlag(newFeatureMask, 1)) {
                enterFirstLaunch();
            }
            if (NetFeatureFlags.hasFlag(oldFeatureMask, 1) && !NetFeatureFlags.hasFlag(newFeatureMask, 1)) {
                leaveFirstLaunch();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void enterFirstLaunch() {
        if (context == null) return;
        // The compareAndSet stops repeated page events from applying the config again.
        if (!firstLaunchStarted.compareAndSet(false, true)) return;
        DpMonitorUtil.report("net_controller:enterFirstLaunch:");
        TunnelConfig2.LimitConfig lvcDeviceLimitConfig = TunnelConfig2.getLvcDeviceLimitConfig();
        int weakLimitCount = lvcDeviceLimitConfig.weakLimitCount;
        ControlManager.getInstance(context).applyConfig(new ControlManager.ControlConfig(weakLimitCount, TunnelConfig2.getVeryHighPriorityWhiteList(), TunnelConfig2.getHighPriorityWhiteList()), emptyUri);
    }

    private void leaveFirstLaunch() {
        if (context == null) return;
        // Leaving before entering does nothing, and firstLaunchEnded makes the release run at most
        // once.
        if (!firstLaunchStarted.get()) return;
        if (!firstLaunchEnded.compareAndSet(false, true)) return;
        try {
            ControlManager.getInstance(context).releaseControl(emptyUri);
            DpMonitorUtil.report("net_controller:leaveFirstLaunch");
            // Removes this strategy so that later page events no longer reach it.
            StrategyManager.getInstance().removeStrategy(this);
            if (lifecycleCallbacks != null) {
                ((android.app.Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                lifecycleCallbacks = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
