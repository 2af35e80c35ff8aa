/*
 * Measures how long the IM platform page takes to show, using a BroadcastReceiver registered on
 * the given Activity for the IM_PLATFORM_PAGE_SHOW action instead of an Msi event, against a 30
 * 000 ms timeout. The receiver and timeoutTask compete for hasReported, so only one of onShown and
 * onTimeout is called per start(). The receiver stays registered after it fires; only the next
 * start() or stop() unregisters it.
 */
package com.sankuai.wme.im.performance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class ImPlatformPageMonitor extends PerformanceMonitor2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9007574067576142658L);
    }

    // 平台页展示事件
    public static final String PAGE_SHOW_EVENT = "IM_PLATFORM_PAGE_SHOW";

    // 超时时间
    public static final long TIMEOUT_MS = 30_000;

    // 用于投递超时任务
    public Handler handler;

    // 广播接收者
    public volatile BroadcastReceiver receiver;

    // 用于注册广播的 Activity
    public Activity activity;

    /**
     * Built once in the constructor, so start(), stop() and the receiver all remove the same
     * Runnable that was posted.
     */
    public Runnable timeoutTask;

    public ImPlatformPageMonitor(MonitorType type, Handler handler, Listener listener, Map<String, String> extras,
                          Activity activity) {
        super(type, listener, extras);
        if (PatchProxy
                .isSupport(new Object[]{type, handler, listener, extras, activity}, this, changeQuickRedirect, false,
                        "22359a6994e5bf1c1a195457713ef424", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, handler, listener, extras, activity}, this, changeQuickRedirect,
                    false, "22359a6994e5bf1c1a195457713ef424");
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
                if (ImPlatformPageMonitor.this.listener != null) {
                    ImPlatformPageMonitor.this.listener.onTimeout(monitorType, extras);
                }
            }
        };
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void start() {
        startTime = SystemClock.elapsedRealtime();
        // 重置上报标记，允许本次监控上报
        hasReported.set(false);

        // Without an activity nothing is registered or posted, so this start() ends with neither
        // onShown nor onTimeout; hasReported has already been cleared above.
        if (activity == null) {
            AppLogger.logError("PTIMPerMonitor", "mActivity is null", new Object[0]);
            return;
        }
        // 移除上一次的广播接收者和超时任务
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        handler.removeCallbacks(timeoutTask);
        receiver = new BroadcastReceiver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter already limits delivery to PAGE_SHOW_EVENT; this check also drops a
                // null intent.
                if (intent == null || !TextUtils.equals(intent.getAction(), ImPlatformPageMonitor.PAGE_SHOW_EVENT)) {
                    return;
                }
                // 只有第一个事件有效
                if (!hasReported.compareAndSet(false, true)) {
                    return;
                }
                // 移除超时任务
                handler.removeCallbacks(timeoutTask);
                // The cost is measured from the last start(). Only the first matching broadcast
                // leads to an onShown call.
                final long cost = SystemClock.elapsedRealtime() - startTime;
                // 调用 listener 通知监听者
                if (listener != null) {
                    listener.onShown(monitorType, cost, extras);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(PAGE_SHOW_EVENT);
        if (activity != null) {
            activity.registerReceiver(receiver, filter);
        }
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    @Override
    public void stop() {
        // Unregisters only when both are set, and then also drops the activity, so a start() after
        // this stop() takes the null-activity branch and only logs.
        if (activity != null && receiver != null) {
            activity.unregisterReceiver(receiver);
            activity = null;
            receiver = null;
        }
        // 移除超时任务
        handler.removeCallbacks(timeoutTask);
    }

}
