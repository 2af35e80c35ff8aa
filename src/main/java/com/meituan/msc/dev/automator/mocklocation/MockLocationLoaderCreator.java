/*
 * Builds mock-capable location loaders. Each method wraps the given real loader and its config in
 * the matching mock wrapper: the map provider in MapLocationMockLoader and the LocationLoader2 in
 * MsiLocationMockLoader. The wrapper implements the same interface, so callers use it in place of
 * the original.
 */
package com.meituan.msc.dev.automator.mocklocation;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.map.MapLocationProvider;
import com.meituan.msc.modules.devtools.automator.IMockLocationLoaderCreator;
import com.meituan.msi.location.LocationLoader2;
import com.meituan.msi.provider.LocationLoaderConfig;

public class MockLocationLoaderCreator implements IMockLocationLoaderCreator {

    static {
        Paladin.record(-3345365214381583389L);
    }

    @NonNull
    @Override
    public final MapLocationProvider createMapLocationLoader(@NonNull MapLocationProvider mapLocationLoader, @NonNull LocationLoaderConfig config) {
        return new MapLocationMockLoader(mapLocationLoader, config);
    }

    @NonNull
    @Override
    public final LocationLoader2 createLocationLoader(@NonNull LocationLoader2 locationLoader2, @NonNull LocationLoaderConfig config) {
        return new MsiLocationMockLoader(locationLoader2, config);
    }
}
