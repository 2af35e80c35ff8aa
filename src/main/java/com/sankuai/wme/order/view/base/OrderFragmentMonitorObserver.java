/*
 * Records monitoring events for an order fragment under a tag taken from the owner's class name.
 * Once registered as a lifecycle observer, the annotated methods record create, start, resume and
 * post-resume stages, while callers invoke logNetworkReady and reportOrderCount directly. The
 * created flag set on ON_CREATE and the static launchedObservers list add extra fields to the
 * report event, and those fields are attached on the main thread after the event is recorded.
 */
package com.sankuai.wme.order.view.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragmentMonitorObserver implements LifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String EVENT_ON_CREATE = "onCreate";

    public static final String EVENT_ON_START = "onStart";

    public static final String EVENT_NETWORK_READY = "networkReady";

    public static final String EVENT_ON_RESUME = "onResume";

    public static final String EVENT_POST_RESUME = "postResume";

    public static final String EVENT_REPORT = "report";

    public static final String EVENT_ON_SELECTED = "onSelected";

    /**
     * Static, so it outlives any one instance: a tag is added on its first report, and later
     * reports from any observer whose owner has the same class get isFirstLaunch false.
     */
    public static List<String> launchedObservers = new ArrayList<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between an ON_CREATE and the next report, which consumes it.
     */
    public boolean created = false;
    public String observerTag;

    /**
     * Created by the order fragment it watches; the "init" stage is marked before
     * any lifecycle event.
     */
    public OrderFragmentMonitorObserver(@NonNull Object owner) {
        this.observerTag = owner.getClass().getName();
        MonitorManager2.getInstance().recordEvent(observerTag, "init");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        MonitorManager2.getInstance().recordEvent(observerTag, EVENT_ON_CREATE);
        created = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        MonitorManager2.getInstance().recordEvent(observerTag, EVENT_ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        MonitorManager2.getInstance().recordEvent(observerTag, EVENT_ON_RESUME);
        // Posting to the main looper defers postResume until the main-thread work queued ahead of
        // it has run.
        mainHandler.post(new Runnable() {

            @Override
            public final void run() {
                MonitorManager2.getInstance().recordEvent(observerTag, EVENT_POST_RESUME);
            }
        });
    }

    public void logNetworkReady() {
        // A PatchProxy redirect, when present, replaces the recording below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8449e4793339888bb5f4b6e286968a1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8449e4793339888bb5f4b6e286968a1c");
            return;
        }
        MonitorManager2.getInstance().recordEvent(observerTag, EVENT_NETWORK_READY);
    }

    public void reportOrderCount(int orderCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("fragmentOrderCount", orderCount);
        params.put("allOrderCount", OrderRepository.getInstance().allOrderCount);
        if (!launchedObservers.contains(observerTag)) {
            params.put("isFirstLaunch", true);
            launchedObservers.add(observerTag);
        } else {
            params.put("isFirstLaunch", false);
        }
        params.put("isOrderFragment", true);
        params.put("isCreated", created);
        // Cleared so a later report without a fresh ON_CREATE sends isCreated false.
        created = false;

        MonitorBuilder builder = MonitorManager2.getInstance().recordEvent(observerTag, EVENT_REPORT);
        // The event is recorded now, and its parameters are attached to the returned builder in a
        // later main-thread message.
        mainHandler.post(new Runnable() {

            @Override
            public final void run() {
                builder.putAll(params);
            }
        });
    }
}
