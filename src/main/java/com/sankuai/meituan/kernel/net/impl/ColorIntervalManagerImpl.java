/*
 * Tracks tagged network intervals per split key. A handle from a(splitKey) is opened with a
 * timeout: it asks NetController to open tagging for its key when net control is enabled, notifies
 * listeners when reporting is enabled, registers itself in activeIntervals and schedules its own
 * close. It is closed by the caller, by the manager's a(key, reason) for every open handle with
 * that key, or by the timeout. Closing removes it, closes the NetController interval and reports
 * start and end times. The shared executor and listener list are static and lazily filled.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.kernel.net.controller.NetController;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.retrofit2.ext.ColorInterval;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 染色区间管理；
 * 1.通过 NetController 通知底层网络库通道打开/关闭染色；
 * 2.通知 ColorInterval.ColorIntervalListener 染色区间的打开与关闭；
 * 区间 close 后不可复用；
 * 可在任意线程创建/关闭染色区间；
 */
public class ColorIntervalManagerImpl implements ColorInterval.ColorIntervalManager {

    /** 当前已打开、尚未关闭的染色区间 */
    public final Set<IntervalHandle> activeIntervals =
            Collections.newSetFromMap(new ConcurrentHashMap<IntervalHandle, Boolean>());


    /**
     * Creating a handle opens and registers nothing; the interval becomes active only once a(long)
     * is called on it.
     */
    @Override
    public final ColorInterval.a a(String splitKey) {
        return new IntervalHandle(splitKey, this);
    }

    @Override
    public final void a(String splitKey, String reason) {
        // Null or empty keys close nothing.
        if (splitKey == null || splitKey.isEmpty()) {
            return;
        }

        // Iteration over the concurrent set does not throw while handles remove themselves, so
        // each matching handle closes itself and leaves the set during the loop.
        for (IntervalHandle interval : activeIntervals) {
            if (splitKey.equals(interval.key)) {
                interval.a(reason);
            }
        }
    }

    @Override
    public final List<String> a() {
        // The HashSet removes duplicates, so two open handles with one key give one entry; the
        // returned list is a new copy in no set order.
        Set<String> allKeys = new HashSet<>();
        for (IntervalHandle interval : activeIntervals) {
            allKeys.add(interval.key);
        }
        return new ArrayList<>(allKeys);
    }

    /**
     * Shared by every manager instance and created on first open under the class lock.
     */
    public static volatile ScheduledExecutorService delayedExecutor = null;

    /**
     * Starts empty and is loaded from ServiceLoader the first time a report is sent while it is
     * still empty.
     */
    public static List<ColorInterval.ColorIntervalListener> listeners = Collections.emptyList();

    /**
     * Passed as the close result when the scheduled timeout fires.
     */
    public static final String TIMEOUT_KEY = "timeout";

    private static final class IntervalHandle implements ColorInterval.a {
        public String key;
        // close 后忽略后续的打开与关闭
        public volatile boolean closed;
        public ColorIntervalManagerImpl manager;
        public long startTime;//开始时间

        private IntervalHandle(String key, ColorIntervalManagerImpl manager) {
            this.closed = false;
            this.key = key;
            this.manager = manager;
        }
        
        /** 打开染色区间，timeoutMillis 毫秒后若仍未关闭，则以 timeout 关闭 */
        @Override
        public final synchronized void a(long timeoutMillis) {
            // A closed handle cannot be reopened, so each handle is single-use.
            if (closed) {
                //close后，忽略所有 a();
                return;
            }
            if (TunnelConfig2.isNetControlEnabled()) {
                NetController.getInstance().openColorInterval(key);
            }

            if (TunnelConfig2.isEnableColorTagReport()) {
                onOpen();
            }

            // Registered before the timeout is scheduled, so close-by-key on the manager reaches
            // it from here on.
            manager.activeIntervals.add(this);

            // Kept for the close report as the interval start in epoch milliseconds.
            startTime = System.currentTimeMillis();
            // Double-checked creation; the volatile field lets other threads see the finished
            // executor.
            if (delayedExecutor == null) {
                synchronized (ColorIntervalManagerImpl.class) {
                    if (delayedExecutor == null) {
                        delayedExecutor = Jarvis.newSingleThreadScheduledExecutor("ColorIntervalDelayedExecutor");
                    }
                }
            }

            IntervalHandle self = this;
            // With timeoutMillis 5000, about five seconds later the executor thread calls
            // a("timeout"), which returns at once if the handle was already closed.
            delayedExecutor.schedule(() -> {
                self.onTimeout();
            }, timeoutMillis, TimeUnit.MILLISECONDS);
        }

        private void onOpen() {
            // Loads listeners lazily when the list is empty.
            if (listeners.isEmpty()) {
                listeners = ServiceLoader.getServices(ColorInterval.ColorIntervalListener.class, null);
            }
            for (ColorInterval.ColorIntervalListener listener : listeners) {
                listener.a(key);
            }
        }

        private void onTimeout() {
            // on timeout: if closed, the close will do nothing, if not closed, close this
            a(TIMEOUT_KEY);
        }

        @Override
        public final synchronized void a(String result) {
            // Checked under the handle's lock, so caller, manager and timeout closing together
            // still close it only once.
            if (closed) {
                return;
            }
            closed = true;
            if (TunnelConfig2.isNetControlEnabled()) {
                NetController.getInstance().closeColorInterval(key);
            }

            long endTime = System.currentTimeMillis();
            // Removed before listeners run, so a() stops listing this key unless another open
            // handle shares it.
            manager.activeIntervals.remove(this);

            if (TunnelConfig2.isEnableColorTagReport()) {
                // Same lazy listener loading as onOpen.
                if (listeners.isEmpty()) {
                    listeners = ServiceLoader.getServices(ColorInterval.ColorIntervalListener.class, null);
                }
                for (ColorInterval.ColorIntervalListener listener : listeners) {
                    // Listeners get the key, the result ("timeout" or the caller's reason), and
                    // start and end times in milliseconds.
                    listener.a(key, result, startTime, endTime);
                }
            }
        }
    }
}
