/*
 * Keeps a process-wide registry of MSCAppLifecycleObserver instances, matched by app id, and
 * routes lifecycle events to them. The list starts with the observers ServiceLoader returns and
 * grows through addObserver. Events arrive as direct dispatchLifecycle calls or through the
 * listener registered on lifecycleEventBus, which unpacks each parcel into the same call. An
 * observer is called only when its app id matches and the event appears in its own lifecycle list,
 * and the time it takes is reported.
 */
package com.meituan.msc.modules.api.appLifecycle;

import android.text.TextUtils;

import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

public class MSCAppLifecycleManager {
    public static final String TAG = "MSCAppLifecycleManager";

    /**
     * Volatile, so the double-checked locking in getInstance lets other threads see a fully built
     * instance.
     */
    public static volatile MSCAppLifecycleManager instance;

    public List<MSCAppLifecycleObserver> observers;

    public final com.android.meituan.multiprocess.event.b<MSCAppLifecycleParcel> lifecycleEventBus;

    public final com.android.meituan.multiprocess.event.c<MSCAppLifecycleParcel> eventListener;

    public final MSCReporter reporter = new MSCReporter();

    public static MSCAppLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (MSCAppLifecycleManager.class) {
                if (instance == null) {
                    instance = new MSCAppLifecycleManager();
                }
            }
        }

        return instance;
    }

    public MSCAppLifecycleManager() {
        // Copied into a new ArrayList so addObserver can append, whatever kind of list
        // ServiceLoader returns.
        observers = new ArrayList<>(ServiceLoader.getServices(MSCAppLifecycleObserver.class, null));
        lifecycleEventBus = new com.android.meituan.multiprocess.event.b<>(MSCAppLifecycleParcelEvent.class);
        eventListener = new com.android.meituan.multiprocess.event.c<MSCAppLifecycleParcel>() {
            @Override
            public final void a(String channel, MSCAppLifecycleParcel appLifecycleParcel) {
                dispatchLifecycle(appLifecycleParcel.appId, appLifecycleParcel.mscAppLifecycle, appLifecycleParcel.mscAppLifecycleParams);
            }
        };
        // Must run after eventListener is assigned, because registration passes that field.
        registerEventListener();
    }

    public final boolean addObserver(MSCAppLifecycleObserver observer) {
        // Only one observer per app id is accepted here; a second with the same id is logged, the
        // list is left unchanged and false is returned.
        if (findObserver(observer.getAppId()) == null) {
            return observers.add(observer);
        } else {
            ReporterLogger.log(TAG, "addObserver fail, observer is exist!");
            return false;
        }
    }

    private boolean removeObserver(MSCAppLifecycleObserver observer) {
        return observers.remove(observer);
    }

    private void registerEventListener() {
        lifecycleEventBus.a(eventListener);
    }

    private void unregisterEventListener() {
        lifecycleEventBus.b(eventListener);
    }


    /**
     * Returns the first match in list order; TextUtils.equals lets a null appId match an observer
     * whose id is also null.
     */
    private MSCAppLifecycleObserver findObserver(String appId) {
        for (MSCAppLifecycleObserver observer : observers) {
            if (TextUtils.equals(observer.getAppId(), appId)) {
                return observer;
            }
        }

        return null;
    }

    public final void dispatchLifecycle(String appId, MSCAppLifecycle appLifecycle, MSCAppLifecycleParams appLifecycleParams) {
        MSCAppLifecycleObserver observer = findObserver(appId);
        // The && short-circuits, so hasLifecycle, which walks getLifecycles, runs only after an
        // observer for appId is found.
        if (observer != null && hasLifecycle(appId, appLifecycle)) {
            long start = System.currentTimeMillis();
            try {
                observer.onLifecycleChanged(appLifecycle, appLifecycleParams);
            } finally {
                // report how long the observer took, even if it threw
                reporter.record("msc.observer.lifecycle.cost.time")
                        .tag("event", appLifecycle)
                        .tag("appId", appId)
                        .durationSince(start)
                        .send();
            }
        }
    }

    /**
     * Returns null when no observer has this app id.
     */
    public final List<MSCAppLifecycle> getLifecycles(String appId) {
        for (MSCAppLifecycleObserver observer : observers) {
            if (TextUtils.equals(observer.getAppId(), appId)) {
                return observer.getLifecycles();
            }
        }

        return null;
    }

    private boolean hasLifecycle(String appId, MSCAppLifecycle mscAppLifecycle) {
        for (MSCAppLifecycle lifecycle : getLifecycles(appId)) {
            // Reference comparison; returns true on the first match.
            if (lifecycle == mscAppLifecycle) {
                return true;
            }
        }

        return false;
    }
}
