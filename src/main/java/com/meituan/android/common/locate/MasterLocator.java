package com.meituan.android.common.locate;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.meituan.android.common.locate.util.LogUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared locator of the app: one set of system location updates (gps and network providers of
 * Android's LocationManager) fanned out to every listener. Active listeners keep the updates
 * running; passive ones only hear the locations others cause. The last location is kept.
 */
public class MasterLocator {

    private static final long MIN_TIME_MS = 1000;

    private static final class Entry {
        final MtLocationInfo.MtLocationInfoListener listener;
        final boolean passive;

        Entry(MtLocationInfo.MtLocationInfoListener listener, boolean passive) {
            this.listener = listener;
            this.passive = passive;
        }
    }

    private final Context context;
    private final CopyOnWriteArrayList<Entry> listeners = new CopyOnWriteArrayList<>();
    private volatile MtLocation lastMtLocation;
    private HandlerThread thread;
    private long locateStartTime;
    private boolean running;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            MtLocation mtLocation = new MtLocation(location, 0);
            mtLocation.setFrom(location.getProvider());
            dispatch(mtLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public MasterLocator(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void addListener(MtLocationInfo.MtLocationInfoListener listener, boolean passive) {
        addListener(listener, passive, false);
    }

    /** The third flag marks the SDK's own listeners; they count like any other. */
    public void addListener(MtLocationInfo.MtLocationInfoListener listener, boolean passive, boolean internal) {
        if (listener == null) {
            return;
        }
        listeners.add(new Entry(listener, passive));
        if (!passive) {
            start();
        }
    }

    public synchronized void removeListener(MtLocationInfo.MtLocationInfoListener listener) {
        for (Iterator<Entry> it = listeners.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
        for (Entry entry : listeners) {
            if (!entry.passive) {
                return;
            }
        }
        stop();
    }

    public MtLocation getLastMtLocation() {
        return lastMtLocation;
    }

    /** Delivers the location to the listeners as if the system had reported it. */
    public void setMtLocation(MtLocation location) {
        if (location != null) {
            dispatch(location);
        }
    }

    private void dispatch(MtLocation location) {
        lastMtLocation = location;
        MtLocationInfo info = new MtLocationInfo(location, false, locateStartTime, SystemClock.elapsedRealtime());
        for (Entry entry : listeners) {
            try {
                entry.listener.onLocationGot(info);
            } catch (Throwable t) {
                LogUtils.log(MasterLocator.class, t);
            }
        }
    }

    private synchronized void start() {
        if (running || context == null) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        thread = new HandlerThread("master_locator");
        thread.start();
        locateStartTime = SystemClock.elapsedRealtime();
        running = true;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.getAllProviders().contains(provider)) {
                    lm.requestLocationUpdates(provider, MIN_TIME_MS, 0, systemListener, thread.getLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtils.log("MasterLocator request " + provider + " failed: " + e.getMessage());
            }
        }
    }

    private synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                lm.removeUpdates(systemListener);
            } catch (SecurityException e) {
                LogUtils.log(e);
            }
        }
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }
}
