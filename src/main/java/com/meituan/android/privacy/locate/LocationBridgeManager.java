package com.meituan.android.privacy.locate;

import com.meituan.android.common.locate.MtLocation;

/**
 * Holds the optional bridge that, when set, transforms every location the privacy location proxies hand out
 * (cache reads then skip their own lookup and permission check).
 */
public final class LocationBridgeManager {

    /**
     * Turns the given location (possibly null) into the one returned to callers.
     */
    public interface Bridge {
        MtLocation transform(MtLocation location);
    }

    public static volatile Bridge bridge;

    private LocationBridgeManager() {
    }

    public static Bridge getBridge() {
        return bridge;
    }
}
