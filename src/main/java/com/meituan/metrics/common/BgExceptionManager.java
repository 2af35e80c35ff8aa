/*
 * Tracks how the app ends while it is in the background. init wires the shared StateChangeMonitor
 * into foreground/background, activity-lifecycle, tombstone and ANR events and makes it report to
 * this object. It also makes sure StateManager is initialized and monitoring, scans for death
 * info, and registers a receiver for the background-exception broadcast. onException is the
 * listener callback. It records each background exception in the shared StateStore and then either
 * reports it at once or persists it synchronously.
 */
package com.meituan.metrics.common;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.BackgroundExceptionMonitor;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.snare.TombstoneManager;

public final class BgExceptionManager implements StateChangeMonitor.ExceptionListener {

    public static final String TAG = "Metrics.BgExp";

    public static final BgExceptionManager INSTANCE = new BgExceptionManager();
    public StateChangeMonitor.BgExceptionBroadcastReceiver exceptionReceiver;

    public static BgExceptionManager getInstance() {
        return INSTANCE;
    }

    private void init() {
        try {
            XLog.d(TAG, "BgExceptionManager init");

            // The listener is assigned before the monitor is registered anywhere, so it is already
            // in place when the registrations below start delivering events.
            StateChangeMonitor.getInstance().exceptionListener = this;
            StateChangeMonitor stateChangeMonitor = StateChangeMonitor.getInstance();
            AppBus.getInstance().register((AppBus.OnForegroundListener) stateChangeMonitor, false);
            AppBus.getInstance().register((AppBus.OnBackgroundListener) stateChangeMonitor, false);
            AppBus.getInstance().register((Application.ActivityLifecycleCallbacks) stateChangeMonitor);
            TombstoneManager.getInstance().addListener(stateChangeMonitor);
            AnrMonitor.getInstance().addListener(stateChangeMonitor);

            // The guard keeps a StateManager that was already set up elsewhere from being
            // initialized and started a second time.
            if (!StateManager.getInstance().isInitialized()) {
                StateManager.getInstance().init();
                StateManager.getInstance().startMonitoring();
            }

            StateChangeMonitor.getInstance().scanDeathInfo();

            Context context = ContextProvider.getInstance().getContext();
            // The receiver is kept in a field and registered on the context from ContextProvider,
            // listening only for the background-exception action.
            exceptionReceiver = new StateChangeMonitor.BgExceptionBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.meituan.metrics.Bg_Exception");
            context.registerReceiver(exceptionReceiver, filter);


        } catch (Exception e) {
            // Any failure stops the remaining setup steps; it is only printed, never rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public final void onException(long crashTime, StateChangeMonitor.ExceptionEnum exception) {
        // Exceptions raised while the app is in the foreground leave the store untouched.
        if (AppBus.getInstance().isForeground()) {
            return;
        }

        StateManager.StateStore stateStore = StateManager.getInstance().getStateStore();
        long oldCnt = stateStore.getLong(StateKey.BG_EXP_CNT, 0);
        XLog.df(TAG, "onException: typeStr %s", exception.name());
        // The count is read, then incremented, so a stored 2 becomes 3; a missing count becomes 1.
        // The exit type and time are overwritten with the latest event.
        stateStore.put(StateKey.BG_EXP_CNT, oldCnt + 1).put(StateKey.EXIT_TYPE, exception.name()).put(StateKey.EXCEPTION_TIME, crashTime);

        // PAGE_CLEAR is saved asynchronously and reported right away with the monitor's callback.
        // Every other type is written synchronously before returning and is not reported here.
        if (exception == StateChangeMonitor.ExceptionEnum.PAGE_CLEAR) {
            stateStore.saveAsync();
            BackgroundExceptionMonitor.getInstance().reportTerminationException(stateStore.toJson(), StateChangeMonitor.getInstance().callback);
        } else {
            stateStore.saveSync();
        }

    }
}
