/*
 * Watches whether the device is charging and reports each change to the shared EventBus2 as event
 * 2, with value 201 (connected) or 202 (disconnected). Two paths update the shared charging flag.
 * One is a power connected/disconnected broadcast receiver. The other is a task polled every 60
 * seconds on a single-thread executor. Both lock on this instance, so their reads and writes of
 * the flag do not interleave. Construction registers the receiver and starts polling; stop()
 * cancels the poll and unregisters the receiver.
 */
package com.meituan.android.hades.clientevent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.android.hades.utils.DeviceStatusUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ChargingStateChecker implements Monitor2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean charging;
    public BroadcastReceiver powerReceiver;
    public Context context;
    public EventBus2 listener;

    public ScheduledExecutorService executor;
    public ScheduledFuture<?> chargingCheckFuture;
    public Runnable checkTask;

    static {
        Paladin.record(-8319058740977287166L);
    }

    public ChargingStateChecker(Context context, EventBus2 eventBus) {
        this.context = context;
        this.listener = eventBus;
        this.executor = Jarvis.newSingleThreadScheduledExecutor("ChargingStateChecker");
        // The flag is seeded before any callback exists, so the first poll reports only a real
        // change, not the initial state.
        this.charging = queryPowerState();
        this.checkTask = new Runnable() {
            @Override
            public final void run() {
                synchronized (ChargingStateChecker.this) {
                    boolean queryPowerState = ChargingStateChecker.this.queryPowerState();
                    // Dispatches only on a change. For example, with charging false and a query
                    // returning true, this sends dispatch(2, 201) and sets charging to true, so
                    // the next poll that reads true sends nothing.
                    if (queryPowerState != ChargingStateChecker.this.charging) {
                        ChargingStateChecker.this.listener.dispatch(2, queryPowerState ? 201 : 202);
                        ChargingStateChecker.this.charging = queryPowerState;
                    }
                }
            }
        };
        // Must come after checkTask is assigned: registerReceiver() ends in start(), which
        // schedules checkTask and would throw NullPointerException on a null task.
        registerReceiver();
    }

    private void registerReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the PatchProxy hook reports support for this method, the call is handed to it and
        // the local body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2dc6b80f77d5a0c172119e6e9ba1def3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2dc6b80f77d5a0c172119e6e9ba1def3");
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        this.powerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (ChargingStateChecker.this) {
                    String action = intent.getAction();
                    boolean isPowerConnected = ChargingStateChecker.this.queryPowerState();
                    // A broadcast is reported only when the queried state agrees with its action,
                    // so a connect broadcast read after the cable is already out sends nothing.
                    // The flag is still set to the queried state, so the next poll does not report
                    // the same change again.
                    if (Intent.ACTION_POWER_CONNECTED.equals(action) && isPowerConnected) {
                        ChargingStateChecker.this.listener.dispatch(EventCodes.EVENT_CHARGING, EventCodes.CHARGING_CONNECTED);
                    } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action) && !isPowerConnected) {
                        ChargingStateChecker.this.listener.dispatch(EventCodes.EVENT_CHARGING, EventCodes.CHARGING_DISCONNECTED);
                    }
                    ChargingStateChecker.this.charging = isPowerConnected;
                }
            }
        };
        // Registered without a handler, so onReceive runs on the main thread while checkTask runs
        // on the executor thread; listener.dispatch is therefore called from both threads.
        this.context.registerReceiver(this.powerReceiver, intentFilter);
        start();
    }

    private boolean queryPowerState() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "8abfa4147f46761532089b1b4ef20d56", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "8abfa4147f46761532089b1b4ef20d56");
        }
        return DeviceStatusUtils.isCharging(this.context);
    }

    @Override
    public final void start() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "a6ecc20b91173374cdf327262067109c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "a6ecc20b91173374cdf327262067109c");
            return;
        }
        // Returns early while a poll is scheduled and not cancelled, so repeated start() calls
        // never stack a second periodic task.
        if (chargingCheckFuture != null && !chargingCheckFuture.isCancelled()) {
            return;
        }
        if (chargingCheckFuture == null || chargingCheckFuture.isCancelled()) {
            // An initial delay of 0 runs the first check at once; each later run starts 60 seconds
            // after the previous one finishes.
            chargingCheckFuture = executor.scheduleWithFixedDelay(checkTask, 0, 60, TimeUnit.SECONDS);
        }
    }

    @Override
    public final void stop() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "a4c1d0800f32176d477829a8df4be9d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "a4c1d0800f32176d477829a8df4be9d3");
            return;
        }
        if (chargingCheckFuture != null && !chargingCheckFuture.isCancelled()) {
            // cancel(true) may interrupt a check already running on the executor thread; the
            // executor itself stays alive, so start() can schedule again.
            chargingCheckFuture.cancel(true);
        }
        // The receiver is unregistered once, if still registered. A later start() resumes polling but does
        // not register the receiver again.
        if (powerReceiver != null) {
            context.unregisterReceiver(powerReceiver);
            powerReceiver = null;
        }
    }

}
