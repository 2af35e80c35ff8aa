package com.meituan.msc.modules.devtools.automator;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.api.map.MapLocationProvider;
import com.meituan.msi.location.LocationLoader2;
import com.meituan.msi.provider.LocationLoaderConfig;

/**
 * Wraps the real location loaders in loaders that an automated test can feed mock locations to.
 */
public interface IMockLocationLoaderCreator {

    @NonNull
    MapLocationProvider createMapLocationLoader(@NonNull MapLocationProvider mapLocationLoader, @NonNull LocationLoaderConfig config);

    @NonNull
    LocationLoader2 createLocationLoader(@NonNull LocationLoader2 locationLoader, @NonNull LocationLoaderConfig config);
}
