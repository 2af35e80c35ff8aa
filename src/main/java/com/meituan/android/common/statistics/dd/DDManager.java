/*
 * Schedules a delayed download of a per-app device list and records whether the current unionId
 * appears in it. scheduleFetch checks for a non-empty id, the main process and the static
 * needRequest flag, then waits 8 s before calling requestImmediateDevices. That method builds the
 * resource name from the channel environment's "appnm" value and hands it to the loader along with
 * a ResourceLoadCallback. The callback clears needRequest and queues an UnzipTask on the
 * single-thread ioExecutor, and the task sets fetched when the id matches. One process-wide
 * instance comes from the holder class.
 */
package com.meituan.android.common.statistics.dd;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsDelegate;
import com.meituan.android.common.statistics.channel.ChannelManager;
import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.f;
import com.meituan.met.mercury.load.core.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DDManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true and is only ever set false, by disableRequest; once it is false, every later
     * scheduleFetch call returns before scheduling anything.
     */
    public static volatile boolean needRequest = true;
    /**
     * Set true only by markFetched, when UnzipTask finds the unionId in the downloaded list; read
     * through isFetched.
     */
    public static boolean fetched = false;
    public ExecutorService ioExecutor;
    public ScheduledExecutorService scheduler;
    /**
     * Holds the pending delayed fetch so that a newer scheduleFetch call can cancel it.
     */
    public ScheduledFuture<?> fetchFuture = null;
    public f resourceLoader = h.a("lxdd");

    public DDManager() {
        // The loader may be null, so its setup here and its later use are guarded; e_3 receives
        // the app's debuggable state.
        if (this.resourceLoader != null) {
            this.resourceLoader.e_3 = LXAppUtils.isAppDebuggable(Statistics.getContext());
        }
        // One worker thread runs UnzipTask jobs in submission order, and the scheduler's single
        // thread runs the delayed fetch.
        this.ioExecutor = Jarvis.newSingleThreadExecutor("lx_dd");
        this.scheduler = Jarvis.newScheduledThreadPool("Statistics-fetch-bundle-Schedule", 1);
    }

    // Stops further requests; the argument is ignored.
    public static boolean disableRequest(boolean z) {
        needRequest = false;
        return false;
    }

    // Sets the fetched flag; the argument is ignored.
    public static boolean markFetched(boolean z) {
        fetched = true;
        return true;
    }

    /**
     * Holder idiom: the instance is created on first access, and class initialization creates it
     * only once even with concurrent callers.
     */
    public static DDManager getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean isFetched() {
        return fetched;
    }

    /**
     * Checks run in order: empty unionId, non-main process, then needRequest; any failed check
     * only logs and returns.
     */
    public final void scheduleFetch(Context context, String unionId) {
        if (TextUtils.isEmpty(unionId)) {
            LogUtil.log("DDManager handleOnlineError() unionId is empty");
            return;
        }
        if (!ProcessUtils.isMainProcess(context)) {
            LogUtil.log("DDManager is not main process, don't request!");
            return;
        }
        if (!needRequest) {
            LogUtil.log("handleImmediate() DDManager handleOnlineError() don't request DD, has already requested");
            return;
        }
        LogUtil.log("DDManager handleNoNativeError");
        // Debounces calls by cancelling a still-pending fetch with interruption, so calls at 0 s
        // and 3 s leave only the second, which runs at 11 s.
        if (fetchFuture != null && !fetchFuture.isCancelled()) {
            fetchFuture.cancel(true);
        }
        // Runs once, 8000 ms after scheduling; exceptions from the request are caught and logged
        // inside the task.
        fetchFuture = scheduler.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    LogUtil.log("DDManager fetch bundle");
                    requestImmediateDevices(DDManager.this, context, unionId);
                } catch (Exception e) {
                    LogUtil.logE(e);
                }
            }
        }, 8000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns without requesting when the channel manager, its environment or the "appnm" value is
     * missing; for example, appnm "demo" gives the name
     * lxdd_report_immediate_devices_android_demo.
     */
    public static void requestImmediateDevices(DDManager manager, Context context, String unionId) {
        ChannelManager channelManager = StatisticsDelegate.getInstance().getChannelManager();
        if (channelManager != null) {
            Map<String, String> channelData = channelManager.getEnvironment();
            if (channelData == null || TextUtils.isEmpty(channelData.get("appnm"))) {
                return;
            }
            String resourceName = "lxdd_report_immediate_devices_android_" + channelData.get("appnm");
            if (manager.resourceLoader != null) {
                // The callback carries the manager, context, unionId and name, so the downloaded
                // list can later be checked against this unionId.
                manager.resourceLoader.a(resourceName, DDLoadStrategy.NET_ONLY, new ResourceLoadCallback(manager, context, unionId, resourceName));
            }
        }
    }

    // Checks the downloaded device list on the IO executor.
    public static void loadResource(DDManager manager, Context context, DDResource resource, String unionId, String resourceName) {
        // Queues nothing if ioExecutor is null; otherwise the check runs off the caller's thread.
        if (manager.ioExecutor != null) {
            manager.ioExecutor.execute(new UnzipTask(manager, resource, unionId));
        }
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static DDManager instance = new DDManager();
    }
}
