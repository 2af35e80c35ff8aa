/*
 * Declares a location provider contract: activate hands over a listener that receives each new
 * Location, and deactivate ends delivery.
 */
package com.sankuai.meituan.mapsdk.api;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener onLocationChangedListener);

    void deactivate();
}
