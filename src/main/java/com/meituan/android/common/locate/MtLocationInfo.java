package com.meituan.android.common.locate;

/**
 * A location as the locators deliver it: the location, whether it came from a cache, when the
 * locate request started and when the location was got (both in elapsed realtime milliseconds).
 */
public class MtLocationInfo {

    /** Receives each location a locator delivers; returns whether it was taken. */
    public interface MtLocationInfoListener {
        boolean onLocationGot(MtLocationInfo info);
    }

    public final MtLocation location;
    public final boolean isCachedLocation;
    public final long locateStartTime;
    public final long locationGotTime;

    public MtLocationInfo(MtLocation location, boolean isCachedLocation, long locateStartTime, long locationGotTime) {
        this.location = location;
        this.isCachedLocation = isCachedLocation;
        this.locateStartTime = locateStartTime;
        this.locationGotTime = locationGotTime;
    }
}
