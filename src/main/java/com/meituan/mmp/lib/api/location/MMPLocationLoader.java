package com.meituan.mmp.lib.api.location;

import android.app.Activity;

import com.meituan.mmp.lib.map.LocationHandle;
import com.meituan.msi.provider.LocationLoaderConfig;

/**
 * Location loader bound to the requesting page and its loader config.
 */
public class MMPLocationLoader implements LocationHandle {

    public Activity activity;
    public LocationLoaderConfig loaderConfig;

    public void init(Activity activity, LocationLoaderConfig loaderConfig) {
        this.activity = activity;
        this.loaderConfig = loaderConfig;
    }

    /** This loader starts no location updates of its own, so there is nothing to stop. */
    @Override
    public void stop() {
    }
}
