package com.sankuai.meituan.location.collector.locator.gps;

import android.location.Location;

/**
 * Base of the collector's GPS detectors: subclasses decide when GPS becomes usable or unusable
 * and pass on each GPS fix; the registered listener hears all three.
 */
public abstract class BaseGpsDetector {

    /** Hears the detector's verdicts and fixes. */
    public interface GpsListener {
        void onGpsAvailable();

        void onGpsUnavailable();

        void onGpsLocation(Location location);
    }

    private volatile GpsListener listener;

    public abstract String getTag();

    public void setListener(GpsListener listener) {
        this.listener = listener;
    }

    protected void onGpsAvailable() {
        GpsListener l = listener;
        if (l != null) {
            l.onGpsAvailable();
        }
    }

    protected void onGpsUnavailable() {
        GpsListener l = listener;
        if (l != null) {
            l.onGpsUnavailable();
        }
    }

    protected void onGpsLocation(Location location) {
        GpsListener l = listener;
        if (l != null) {
            l.onGpsLocation(location);
        }
    }
}
