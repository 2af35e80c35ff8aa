/*
 * A LocationOption built from the given provider with the second constructor argument fixed to
 * false. Each setter it declares overrides the parent's and only forwards to it, so values are
 * stored and used exactly as LocationOption does.
 */
package com.sankuai.meituan.location.core;

import com.meituan.android.paladin.Paladin;

public class TrackingLocationOption extends LocationOption {

    static {
        Paladin.record(1426323189985780582L);
    }

    public TrackingLocationOption(String provider) {
        // Every instance passes false here. What that flag controls is defined in LocationOption,
        // not in this class.
        super(provider, false);
    }

    @Override
    public void setCacheValidTime(int cacheValidTime) {
        super.setCacheValidTime(cacheValidTime);
    }

    @Override
    public void setNeedReGeo(boolean b) {
        super.setNeedReGeo(b);
    }

    @Override
    public void setGpsFirstWaitTime(int gpsFirstWaitTime) {
        super.setGpsFirstWaitTime(gpsFirstWaitTime);
    }

    @Override
    public void setTimeout(int mTimeout) {
        super.setTimeout(mTimeout);
    }

    @Override
    public void setLocationScene(int locationScene) {
        super.setLocationScene(locationScene);
    }

    @Override
    public void setGpsMinTimeInterval(long gpsMinTimeInterval) {
        super.setGpsMinTimeInterval(gpsMinTimeInterval);
    }

    @Override
    public void setGpsMinDistanceInterval(float gpsMinDistanceInterval) {
        super.setGpsMinDistanceInterval(gpsMinDistanceInterval);
    }

    @Override
    public void setDeliverInterval(int interval) {
        super.setDeliverInterval(interval);
    }
}
