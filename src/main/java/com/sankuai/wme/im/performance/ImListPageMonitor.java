/*
 * Measures how long the IM list page takes to show, in the same way as ImChatPageMonitor: an Msi
 * listener for IM_LIST_PAGE_SHOW under BIZ_TAG races timeoutTask, posted 30 000 ms after start(),
 * for hasReported. Here handler and timeoutTask are final, and the constructor only stores its
 * arguments.
 */
package com.sankuai.wme.im.performance;

import android.os.Handler;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;
import com.meituan.msi.event.EventListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ImListPageMonitor extends PerformanceMonitor2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-533092196338182693L);
    }

    // 业务标识
    public static final String BIZ_TAG = "ptim";

    // 列表页展示事件
    public static final String PAGE_SHOW_EVENT = "IM_LIST_PAGE_SHOW";

    // 超时时间
    public static final long TIMEOUT_MS = 30_000;

    // 用于投递超时任务
    public final Handler handler;

    // Msi 事件监听者
    public volatile EventListener msiListener;

    public ImListPageMonitor(MonitorType type, Handler handler, Listener listener, Map<String, String> extras) {
        super(type, listener, extras);
        this.handler = handler;
    }

    @Override
    public void start() {
        // For example a start() at 1 000 ms and the show event at 2 500 ms give onShown 1 500;
        // with no event, onTimeout runs at about 31 000 ms.
        startTime = SystemClock.elapsedRealtime();

        // 重置上报标记，允许本次监控上报
        hasReported.set(false);

        // 停止上一次的监控：移除 Msi 事件监听者和超时任务
        stop();
        // 创建 Msi 事件监听者
        msiListener = new EventListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Cleanup runs before the hasReported check, so a late event after a timeout still
            // unregisters the listener.
            @Override
            public void onEvent(String event, String payload, JsonObject jsParams, String desc) {
                // 移除 Msi 事件监听者
                MsiEvents.unregister(PAGE_SHOW_EVENT, BIZ_TAG, this);
                // 移除超时任务
                handler.removeCallbacks(timeoutTask);
                // 只有第一个事件有效
                if (!hasReported.compareAndSet(false, true)) {
                    return;
                }
                final long cost = SystemClock.elapsedRealtime() - startTime;
                // 调用 listener 通知监听者
                if (listener != null) {
                    listener.onShown(monitorType, cost, extras);
                }
            }
        };
        // 监听 Msi 上报事件
        MsiEvents.register(PAGE_SHOW_EVENT, BIZ_TAG, msiListener);
        // 监听超时事件
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    @Override
    public void stop() {
        // 移除 Msi 事件监听者
        if (msiListener != null) {
            MsiEvents.unregister(PAGE_SHOW_EVENT, BIZ_TAG, msiListener);
            // Cleared so a second stop() skips the unregister call.
            msiListener = null;
        }
        // 移除超时任务
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Declared last but set by a field initializer, which runs right after the super constructor
     * and before the constructor body. It therefore exists before any start() or stop() call and
     * stays the same Runnable for removeCallbacks to match.
     */
    public final Runnable timeoutTask = new Runnable() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void run() {
            // 只有第一个事件有效
            if (!hasReported.compareAndSet(false, true)) {
                return;
            }
            // 调用 listener 通知监听者
            if (listener != null) {
                listener.onTimeout(monitorType, extras);
            }
        }
    };
}
