package com.meituan.android.common.locate.loader;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;

/**
 * A Loader delivering locations of the shared MasterLocator according to a strategy. The one-shot
 * strategies (Instant, NaviInstant) deliver the first location and stop listening; when none comes
 * within the strategy's timeout they deliver the last known location, else a failed MtLocation
 * (status 9, the code OldMTLocationManager uses for a failed request). Other strategies deliver
 * every location until stopped. Results are delivered on the loader's looper (main by default).
 */
public class LocationLoader extends Loader<MtLocation> implements MtLocationInfo.MtLocationInfoListener {

    /** Whether any location loader has started loading yet. */
    public static volatile boolean hasStartLoading = false;

    private static final int FAILED_STATUS = 9;

    private final MasterLocator masterLocator;
    private final LocationStrategy strategy;
    private final Handler handler;
    private boolean listening;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!listening) {
                return;
            }
            stopListening();
            MtLocation last = masterLocator != null ? masterLocator.getLastMtLocation() : null;
            deliverResult((Location) (last != null ? last : new MtLocation("", FAILED_STATUS)));
        }
    };

    public LocationLoader(Context context, MasterLocator masterLocator, LocationStrategy strategy) {
        this(context, masterLocator, strategy, Looper.getMainLooper());
    }

    public LocationLoader(Context context, MasterLocator masterLocator, LocationStrategy strategy, Looper looper) {
        super(context);
        this.masterLocator = masterLocator;
        this.strategy = strategy;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private boolean isOneShot() {
        String name = strategy != null ? strategy.getName() : null;
        return "Instant".equals(name) || "NaviInstant".equals(name);
    }

    @Override
    protected void onStartLoading() {
        hasStartLoading = true;
        if (listening || masterLocator == null) {
            return;
        }
        listening = true;
        masterLocator.addListener(this, false);
        if (isOneShot() && strategy.getLocationTimeout() > 0) {
            handler.postDelayed(timeout, strategy.getLocationTimeout());
        }
    }

    @Override
    protected void onStopLoading() {
        stopListening();
    }

    @Override
    protected void onReset() {
        stopListening();
    }

    private void stopListening() {
        handler.removeCallbacks(timeout);
        if (listening) {
            listening = false;
            if (masterLocator != null) {
                masterLocator.removeListener(this);
            }
        }
    }

    @Override
    public boolean onLocationGot(final MtLocationInfo info) {
        if (info == null || info.location == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listening) {
                    return;
                }
                if (isOneShot()) {
                    stopListening();
                }
                deliverResult((Location) info.location);
            }
        });
        return true;
    }

    /** Delivers the location to the loader's listener, as an MtLocation. */
    public void deliverResult(Location location) {
        MtLocation mtLocation = location == null || location instanceof MtLocation
                ? (MtLocation) location : new MtLocation(location);
        super.deliverResult(mtLocation);
    }
}
