/*
 * Base state for the page monitors: the type and extras returned in each callback, the listener,
 * startTime and hasReported. ImChatPageMonitor, ImListPageMonitor and ImPlatformPageMonitor clear
 * hasReported in start(). Their show callback and timeout both call compareAndSet(false, true), so
 * only the winner reports.
 */
package com.sankuai.wme.im.performance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 监控抽象类，所有的监控者必须继承此类
 * <p>
 * `start()` 启动时间监控，一般来说，超时和顺利结束等待两个事件只能发生其一，
 * 目标是激活 `Listener` 中的 `onTimeout` 或者 `onShown` 中的其中之一。
 * <p>
 * `stop()` 结束时间监控，不会主动激活 `Listener` 中的任何方法。
 */
public abstract class PerformanceMonitor2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MonitorType monitorType;

    public Listener listener;

    public Map<String, String> extras;

    /**
     * An elapsedRealtime() value, so the cost is unaffected by changes to the wall clock.
     */
    public long startTime;

    public AtomicBoolean hasReported;

    public PerformanceMonitor2(MonitorType type, Listener listener, Map<String, String> extras) {
        if (PatchProxy.isSupport(new Object[]{type, listener, extras}, this, changeQuickRedirect, false, "533e11a95b86116a48c0c1f46bf896da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, listener, extras}, this, changeQuickRedirect, false, "533e11a95b86116a48c0c1f46bf896da");
            return;
        }
        this.hasReported = new AtomicBoolean(false);
        this.monitorType = type;
        this.listener = listener;
        this.extras = extras;
    }

    /**
     * 启动监听，该方法必须是非阻塞的
     */
    public abstract void start();

    /**
     * 停止监听，该方法必须是非阻塞的
     * <p>
     * 特别的，该方法不会主动激活 `Listener` 中的任何方法
     */
    public abstract void stop();

    /**
     * Package-private, so implementers must be in this package; onShown gets the milliseconds
     * since start(), and onTimeout gets no time.
     */
    interface Listener {

        void onShown(MonitorType type, long timeMs, Map<String, String> extras);

        void onTimeout(MonitorType type, Map<String, String> extras);

    }
}
