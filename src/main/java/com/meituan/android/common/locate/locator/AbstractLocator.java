package com.meituan.android.common.locate.locator;

import android.os.SystemClock;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of locations: subclasses start and stop their source (onStart returns the locator's
 * code) and hand each location to notifyLocatorMsg, which passes it to the listeners.
 */
public abstract class AbstractLocator {

    private final CopyOnWriteArrayList<MtLocationInfo.MtLocationInfoListener> listeners = new CopyOnWriteArrayList<>();

    private volatile boolean running;

    private long startTime;

    public abstract int onStart();

    public abstract void onStop();

    /** Asks the source for a location now, where it can. */
    public abstract void forceRequest();

    public synchronized int start() {
        running = true;
        startTime = SystemClock.elapsedRealtime();
        return onStart();
    }

    public synchronized void stop() {
        if (running) {
            running = false;
            onStop();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void addListener(MtLocationInfo.MtLocationInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MtLocationInfo.MtLocationInfoListener listener) {
        listeners.remove(listener);
    }

    protected void notifyLocatorMsg(MtLocation location) {
        if (location == null) {
            return;
        }
        MtLocationInfo info = new MtLocationInfo(location, false, startTime, SystemClock.elapsedRealtime());
        for (MtLocationInfo.MtLocationInfoListener listener : listeners) {
            try {
                listener.onLocationGot(info);
            } catch (Throwable t) {
                LogUtils.log(getClass(), t);
            }
        }
    }
}
