/*
 * Redraws marker views periodically on one background thread. The constructor starts a task that
 * runs every 16 ms: it refreshes the registered markers, then advances frameCount around a 60-tick
 * cycle of about 960 ms. Each marker's getRefreshFps decides which ticks of that cycle update its
 * view icon and info window, and a rate of 0 skips the marker. The cancel, restart and shutdown
 * helpers replace or stop refreshFuture and executor; a restart only works after a cancel and
 * before a shutdown.
 */
package com.meituan.msi.lib.map.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.lib.map.view.model.MsiMarker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MarkerRefreshScheduler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7254082044558977379L);
    }

    /**
     * 单线程定时刷新
     */
    public volatile ScheduledExecutorService executor;

    /**
     * Marker 定时刷新集合.
     */
    public CopyOnWriteArraySet<MsiMarker> markers = new CopyOnWriteArraySet<>();

    /**
     * 刷新句柄
     * 供控制暂停，恢复刷新
     */
    public volatile ScheduledFuture refreshFuture;

    /**
     * Kept so that restartRefresh can schedule the same task again after a cancel.
     */
    public Runnable refreshTask;

    /**
     * Ticks in one cycle: frameCount wraps at this value, and a marker's refresh interval is this
     * value divided by its fps.
     */
    public final long refreshCycle = 60;

    /**
     * Written only on the executor's single thread after each refresh, so it runs 0, 1, ..., 59,
     * 0; volatile lets other threads read the current value.
     */
    public volatile int frameCount = 0;

    public MarkerRefreshScheduler() {
        ScheduledExecutorService mExecutor = Jarvis.newSingleThreadScheduledExecutor("trackViewChanges");
        Runnable task = () -> {
            refreshMarkers();
            frameCount = (frameCount + 1) % (int) refreshCycle;
        };
        // The first run starts at once and later runs every 16 ms; with one thread, a slow run
        // delays the next run instead of overlapping it.
        this.refreshFuture = mExecutor.scheduleAtFixedRate(task, 0, 16, TimeUnit.MILLISECONDS);
        this.refreshTask = task;
        this.executor = mExecutor;
    }

    /**
     * 刷新MarkerView内容.
     */
    private void refreshMarkers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MarkerRefreshScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "590e6fa085824623b82745f5d1017410", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "590e6fa085824623b82745f5d1017410");
            return;
        }
        if (markers.isEmpty()) {
            return;
        }
        // The loop walks a snapshot of the set, so markers added or removed during a pass don't
        // disturb it.
        for (MsiMarker marker : markers) {
            if (null == marker) {
                continue;
            }

            // The rate is read again on every tick, so a change to it takes effect on the next
            // pass.
            int viewMarkerFps = marker.getRefreshFps();
            if (viewMarkerFps == 0) {
                // 此次不刷新
                continue;
            }

            // The divisor is 60 / fps ticks. At 30 fps it is 2.0: ticks 0, 2 and 4 give 0 and
            // refresh, while tick 3 gives -1 and tick 5 gives 1, and both are skipped. At 7 fps it
            // is about 8.57: tick 9 gives about 0.43 and refreshes, while tick 8 gives about
            // -0.57.
            double result = Math.IEEEremainder((double) frameCount, (double) refreshCycle / viewMarkerFps);
            // IEEEremainder rounds to the nearest multiple, so the remainder can be negative.
            // Requiring [0, 1) gives about fps hits per cycle (seven at 7 fps), and rates of 60 or
            // more refresh on every tick.
            if (result < 1 && result >= 0) {
                // 被整除了
                // 处理自定义viewMarker icon需要刷新的内容
                marker.updateViewMarkerIcon();
                // 处理 InfoWindow 的自定义View中需要刷新的内容
                marker.updateMarkerInfoWindow();
            }
        }
    }

    /**
     * 恢复定时刷新的线程
     */
    private void restartRefresh() {
        // The volatile fields are copied so the checks and the reschedule use one consistent pair.
        // Nothing is rescheduled unless the current future was cancelled and the executor is not
        // shut down; a rejection is swallowed.
        ScheduledFuture mRefreshFuture = refreshFuture;
        ScheduledExecutorService mExecutor = executor;
        if (mRefreshFuture != null && mRefreshFuture.isCancelled()) {
            if (mExecutor != null && !mExecutor.isShutdown()) {
                try {
                    refreshFuture = mExecutor.scheduleAtFixedRate(refreshTask, 0, 16, TimeUnit.MILLISECONDS);
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * 取消定时刷新
     */
    private void cancelRefresh() {
        if (refreshFuture != null) {
            // cancel(true) interrupts a run in progress; restartRefresh can resume the task
            // afterwards.
            refreshFuture.cancel(true);
        }
    }

    private void shutdownExecutor() {
        if (executor != null) {
            // shutdownNow stops the thread for good: restartRefresh then sees isShutdown and does
            // nothing.
            executor.shutdownNow();
        }
    }

    /**
     * 添加Marker
     *
     * @param marker viewMarker
     */
    private boolean addMarker(MsiMarker marker) {
        Object[] objArr = {marker};
        ChangeQuickRedirect changeQuickRedirect = MarkerRefreshScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae6d607af75d9ba4065663990276fa0e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ae6d607af75d9ba4065663990276fa0e");
        }
        // Returns true only when the marker was not yet registered; a duplicate leaves the set
        // unchanged.
        if (markers.contains(marker)) {
            return false;
        } else {
            markers.add(marker);
            return true;
        }
    }

    /**
     * 移除Marker
     *
     * @param marker viewMarker
     */
    private boolean removeMarker(MsiMarker marker) {
        Object[] objArr = {marker};
        ChangeQuickRedirect changeQuickRedirect = MarkerRefreshScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ddb2ea2de0f55df193b6aff53a8b5010", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ddb2ea2de0f55df193b6aff53a8b5010");
        }
        // Returns false when the marker was not registered, and true after removing it.
        if (!markers.contains(marker)) {
            return false;
        } else {
            markers.remove(marker);
            return true;
        }
    }
}
