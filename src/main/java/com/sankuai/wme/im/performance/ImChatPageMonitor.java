/*
 * Measures how long the IM chat page takes to show. start() records the time, registers an Msi
 * listener for IM_CHAT_PAGE_SHOW under BIZ_TAG and posts timeoutTask with a 10 000 ms delay on the
 * given handler. Whichever of the two first wins hasReported calls onShown with the cost or
 * onTimeout. The event listener removes itself and the timeout whichever way its check goes, and
 * stop() removes both without calling the listener.
 */
package com.sankuai.wme.im.performance;

import android.os.Handler;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;
import com.meituan.msi.event.EventListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ImChatPageMonitor extends PerformanceMonitor2 {


    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4690223749823203171L);
    }

    // 业务标识
    public static final String BIZ_TAG = "ptim";

    // 聊天页展示事件
    public static final String PAGE_SHOW_EVENT = "IM_CHAT_PAGE_SHOW";

    // 超时时间
    public static final long TIMEOUT_MS = 10_000;

    // 用于投递超时任务
    public Handler handler;

    // Msi 事件监听者
    public volatile EventListener msiListener;

    public Runnable timeoutTask;

    /**
     * timeoutTask is created once here, so start() and stop() post and remove the same Runnable
     * instance; Handler.removeCallbacks only removes posts of that exact object.
     */
    public ImChatPageMonitor(MonitorType type, Handler handler, Listener listener, Map<String, String> extras) {
        super(type, listener, extras);
        if (PatchProxy.isSupport(new Object[]{type, handler, listener, extras}, this, changeQuickRedirect, false, "0f30e214a13fd59db0dd0f09db8a409e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, handler, listener, extras}, this, changeQuickRedirect, false, "0f30e214a13fd59db0dd0f09db8a409e");
            return;
        }
        timeoutTask = new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // 只有第一个事件有效
                if (!hasReported.compareAndSet(false, true)) {
                    return;
                }
                // 调用 listener 通知监听者
                if (ImChatPageMonitor.this.listener != null) {
                    ImChatPageMonitor.this.listener.onTimeout(monitorType, extras);
                }
            }
        };
        this.handler = handler;
    }

    @Override
    public void start() {
        // Set before the old monitor is stopped; for example a start at 5 000 ms and the show
        // event at 5 800 ms give onShown a cost of 800.
        startTime = SystemClock.elapsedRealtime();

        // 重置上报标记，允许本次监控上报
        hasReported.set(false);

        // 停止上一次的监控：移除 Msi 事件监听者和超时任务
        stop();
        // 创建 Msi 事件监听者
        msiListener = new EventListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Unregisters itself and cancels the timeout before the hasReported check, so an event
            // that arrives after the timeout has reported still clears the registration.
            @Override
            public void onEvent(String event, String payload, JsonObject jsParams, String desc) {
                // 移除 Msi 事件监听者
                MsiEvents.unregister(ImChatPageMonitor.PAGE_SHOW_EVENT, BIZ_TAG, this);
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
        MsiEvents.register(ImChatPageMonitor.PAGE_SHOW_EVENT, BIZ_TAG, msiListener);
        // 监听超时事件
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    @Override
    public void stop() {
        // 移除 Msi 事件监听者
        if (msiListener != null) {
            MsiEvents.unregister(ImChatPageMonitor.PAGE_SHOW_EVENT, BIZ_TAG, msiListener);
            // Cleared so a second stop() does not unregister the same listener again.
            msiListener = null;
        }
        // 移除超时任务
        handler.removeCallbacks(timeoutTask);
    }

}
