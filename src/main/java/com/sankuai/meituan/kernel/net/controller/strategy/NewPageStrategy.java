/*
 * Limits concurrent requests while a newly entered page that has configured very-high-priority
 * URLs loads, then hands control back. onEnterPage filters each call by its mask bits and passes
 * the page URI to enterPage. enterPage picks a limit from the measured TCP round-trip time,
 * applies a config through ControlManager and starts an overall timeout. A listener installed in
 * the constructor adds very-high-priority URLs to pendingUrls when their priority is resolved and
 * removes them when they are requested. Once that list drains, a delayed task releases control.
 * The timeout task and the drain task both reset state and release currentUri, and all of this
 * state is guarded by the instance monitor.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;
import android.net.Uri;

import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.kernel.net.controller.NetFeatureFlags;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NewPageStrategy implements ControlStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs the overall timeout. renewTimeoutExecutor cancels it by shutting this executor down and
     * replacing it, not by cancelling a future.
     */
    public ScheduledExecutorService timeoutExecutor;
    /**
     * Runs the delayed release after pendingUrls drains. Every renewal shuts it down, which drops
     * a release that is already scheduled.
     */
    public ScheduledExecutorService emptyQueueExecutor;
    /**
     * URI of the page under control, or null when no control is applied. Every exit path passes it
     * to releaseControl and then clears it.
     */
    public Uri currentUri;
    public Context context;
    /**
     * URLs of very-high-priority requests that have been resolved but not yet seen by onRequest.
     * It is a list, not a set, so a URL added twice must be removed twice before the list counts
     * as drained.
     */
    public final List<String> pendingUrls = new CopyOnWriteArrayList<>();

    public final Runnable emptyQueueTask = this::leaveOnEmptyQueue;
    public final Runnable timeoutTask = this::leaveOnTimeout;
    static {
        Paladin.record(-1524733506885607520L);
    }
    public NewPageStrategy(Context context) {
        this.context = context;
        timeoutExecutor = Jarvis.newSingleThreadScheduledExecutor("net-controller-newpage-timeout");
        emptyQueueExecutor = Jarvis.newSingleThreadScheduledExecutor("net-controller-newpage-emptyqueue");
        // Overwrites the listener field of the ControlManager singleton, so a later instance of
        // this class takes over the callbacks.
        ControlManager.getInstance(this.context).listener = new ControlManager.ControlListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequest(NetRequestInfo requestInfo) {
                if(PatchProxy.isSupport(new Object[]{requestInfo},this,changeQuickRedirect,false,"c191a2d95f03191b67ee8f020ac3b950",4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{requestInfo},this,changeQuickRedirect,false,"c191a2d95f03191b67ee8f020ac3b950");
                    return;
                }
                // Locks the outer instance, which is the same monitor the synchronized methods
                // use, so check-then-schedule cannot interleave with resetAll swapping executors.
                synchronized (NewPageStrategy.this) {
                    // Only a URL that was actually tracked, and was the last one left, triggers
                    // the release. For example, with [a, b], requesting a leaves [b] and schedules
                    // nothing; requesting b then schedules the task.
                    if (pendingUrls.remove(requestInfo.value) && pendingUrls.isEmpty()) {
                        // The delay is pageStrategyRequestTimeout in milliseconds. If another
                        // VeryHigh request resolves before the delay ends, the executor is renewed
                        // and this release is dropped.
                        emptyQueueExecutor.schedule(emptyQueueTask, TunnelConfig2.getPageDeviceLimitConfig().pageStrategyRequestTimeout, TimeUnit.MILLISECONDS);
                    }
                }
            }

            @Override
            public void onPriorityResolved(NetRequestInfo request, RequestPriority priority) {
                if(PatchProxy.isSupport(new Object[]{request,priority},this,changeQuickRedirect,false,"c657940f234aa17501f58f954295dfbb",4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{request,priority},this,changeQuickRedirect,false,"c657940f234aa17501f58f954295dfbb");
                    return;
                }
                // Only VeryHigh requests are tracked; every other priority leaves the list and the
                // timers untouched.
                if (priority != RequestPriority.VeryHigh) {
                    return;
                }
                synchronized (NewPageStrategy.this) {
                    pendingUrls.add(request.value);
                    // A new pending request means the page is still loading, so any release
                    // already scheduled because the list had drained is cancelled.
                    renewEmptyQueueExecutor();
                }
            }
        };
    }
    private synchronized void leaveOnEmptyQueue() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"53a1b93d443eddf2b0e69e0c3ec1b0b4",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"53a1b93d443eddf2b0e69e0c3ec1b0b4");
            return;
        }
        // shutdownNow interrupts this worker. A task that was waiting for this lock while its
        // executor was renewed sees the flag here and exits without releasing.
        if (Thread.currentThread().isInterrupted()) {
            DpMonitorUtil.report("net_controller:newpageStrategy:run:mAutoLeaveWhenRequestQueueEmpty:shutdown");
            return;
        }
        DpMonitorUtil.report("net_controller:newpageStrategy:run:mAutoLeaveWhenRequestQueueEmpty:quitControl");
        // Also clears pending URLs and cancels the overall timeout, so the other exit task does
        // not run afterwards.
        resetAll();
        ControlManager.getInstance(this.context).releaseControl(currentUri);
        currentUri = null;
    }
    /**
     * Runs strategyTimeout seconds after control was applied and releases control even if
     * very-high-priority requests are still pending.
     */
    private synchronized void leaveOnTimeout() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"f6a97fc14e4e5d22d3bae763823f3ddd",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"f6a97fc14e4e5d22d3bae763823f3ddd");
            return;
        }
        if (Thread.currentThread().isInterrupted()) {
            DpMonitorUtil.report("net_controlle:newpageStrategyr:run:mAutoLeaveWhenTimeout:shutdown");
            return;
        }
        DpMonitorUtil.report("net_controlle:newpageStrategyr:run:mAutoLeaveWhenTimeout:quitControl");
        resetAll();
        ControlManager.getInstance(this.context).releaseControl(currentUri);
        currentUri = null;
    }
    private synchronized void enterPage(Uri uri) {
        if(PatchProxy.isSupport(new Object[]{uri},this,changeQuickRedirect,false,"f67b13727eb291409c82b60a73a0bc9c",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{uri},this,changeQuickRedirect,false,"f67b13727eb291409c82b60a73a0bc9c");
            return;
        }
        // Re-entering the current page keeps its limit and its running timers. A null uri never
        // matches here and goes through the full check.
        if (uri != null && uri.equals(currentUri)) {
            return;
        }
        // Drops the previous page's pending URLs and both timers before deciding about the new
        // page.
        resetAll();
        boolean isEnableByConfig;
        int limitCount;
        final List<String> veryHighPriorityUrls = TunnelConfig2.matchVeryHighPriorityUri(uri);
        final List<String> highPriorityUrls = TunnelConfig2.matchHighPriorityUri(uri);
        // Control needs at least one very-high-priority URL for this page and a positive limit. A
        // limit of 0 or less disables control just as a missing config does.
        isEnableByConfig = veryHighPriorityUrls != null && !veryHighPriorityUrls.isEmpty();
        if (isEnableByConfig) {
            limitCount = getLimitCount();
            isEnableByConfig = limitCount > 0;
        }else{
            limitCount = 0;
        }
        if (isEnableByConfig) {
            // When moving from one matching page to another, currentUri is simply replaced and
            // applyConfig receives the new uri; releaseControl is not called on this path.
            currentUri = uri;
            ControlManager.getInstance(this.context).applyConfig(
                    new ControlManager.ControlConfig(
                            limitCount,
                            veryHighPriorityUrls,
                            highPriorityUrls
                    ), uri);
            // This timeout is counted in seconds, while the drain delay is counted in
            // milliseconds.
            timeoutExecutor.schedule(timeoutTask, TunnelConfig2.getPageDeviceLimitConfig().strategyTimeout, TimeUnit.SECONDS);
        }
        // A page without usable config ends the control left over from the previous page. When
        // nothing was under control, nothing is reported or released.
        if(!isEnableByConfig && currentUri != null){
            DpMonitorUtil.report("net_controller:newpageStrategy:onEnterPage:defaultQuitControl");
            resetAll();
            ControlManager.getInstance(this.context).releaseControl(currentUri);
            currentUri = null;
        }
    }
    private int getLimitCount() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"3c0b65adb9afc9f8c55104cca595fdc4",4611686018427387904L)){
            return (int)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"3c0b65adb9afc9f8c55104cca595fdc4");
        }
        double tcpRtt = NetStatusProvider.getInstance().getTcpRtt();
        int limitCount;
        TunnelConfig2.LimitConfig limitConfig = TunnelConfig2.getPageDeviceLimitConfig();
        // The bands use strict comparisons. With goodConnDuration 100 and weakConnDuration 300, an
        // RTT of 50 gives goodLimitCount, 350 gives weakLimitCount, and 100, 200 or 300 give
        // normalLimitCount.
        if (tcpRtt < limitConfig.goodConnDuration) {
            limitCount = limitConfig.goodLimitCount;
            DpMonitorUtil.report("net_controller:newpageStrategy:tcpRtt:goodLimitCount:" + limitConfig.goodLimitCount + ",tcpRtt:" + tcpRtt);
        } else if (tcpRtt > limitConfig.weakConnDuration) {
            limitCount = limitConfig.weakLimitCount;
            DpMonitorUtil.report("net_controller:newpageStrategy:tcpRtt:weakLimitCount:" + limitConfig.weakLimitCount + ",tcpRtt:" + tcpRtt);
        } else {
            limitCount = limitConfig.normalLimitCount;
            DpMonitorUtil.report("net_controller:newpageStrategy:tcpRtt:normalLimitCount:" + limitConfig.normalLimitCount + ",tcpRtt:" + tcpRtt);
        }
        return limitCount;
    }

    /**
     * Every caller already holds this instance's lock. The method cancels both scheduled tasks by
     * renewing their executors.
     */
    private void resetAll() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"b504afa88e4a90dc996895d62c9e3d04",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"b504afa88e4a90dc996895d62c9e3d04");
            return;
        }
        pendingUrls.clear();
        renewEmptyQueueExecutor();
        renewTimeoutExecutor();
    }

    private void renewEmptyQueueExecutor() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"03eeaee6da9f7132e9bd81001405045e",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"03eeaee6da9f7132e9bd81001405045e");
            return;
        }
        // shutdownNow drops queued tasks and interrupts a running one. A shut-down executor
        // accepts no new work, so a fresh executor replaces it.
        emptyQueueExecutor.shutdownNow();
        emptyQueueExecutor = Jarvis.newSingleThreadScheduledExecutor("net-controller-newpage");
    }
    private void renewTimeoutExecutor() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"16e55a7cbb9cb59a726f0b2fc2d321f6",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"16e55a7cbb9cb59a726f0b2fc2d321f6");
            return;
        }
        timeoutExecutor.shutdownNow();
        timeoutExecutor = Jarvis.newSingleThreadScheduledExecutor("net-controller-newpage");
    }


    @Override
    public int getStrategyMask() {
        // Bit 32 is tested against scenario and priority by both dispatch and onEnterPage.
        return 32;
    }

    @Override
    public  void onEnterPage(int scenario, int priority, StrategyManager.PageEvent event) {
        if(PatchProxy.isSupport(new Object[]{scenario,Integer.valueOf(priority),event},this,changeQuickRedirect,false,"a82be8248de3409cc6ebdbb22f129e97",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{scenario,Integer.valueOf(priority),event},this,changeQuickRedirect,false,"a82be8248de3409cc6ebdbb22f129e97");
            return;
        }
        // The bit must be set in priority itself. dispatch also calls this method when only
        // scenario carries the bit, and such calls stop here.
        if (!NetFeatureFlags.hasFlag(priority, getStrategyMask())) {
            // 不处理
            return;
        }
        // A priority that also carries bit 1, or a missing event, leaves the current control
        // unchanged.
        if (NetFeatureFlags.hasFlag(priority, 1)
                || event == null) {
            // 不处理
            return;
        }
        // Only the page URI is used; scenario plays no further part in this strategy.
        enterPage(event.uri);
    }
}
