/*
 * Wraps a MapLocationProvider so a location it reports can be swapped for mock data before it
 * reaches the caller. requestLocation gives the delegate an inner callback that applies the mock
 * when enabled, then forwards the result code, location and message. stopLocation stops the
 * delegate and restarts the mock sequence.
 */
package com.meituan.msc.dev.automator.mocklocation;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.map.MapLocationCallback;
import com.meituan.msc.modules.api.map.MapLocationProvider;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.provider.LocationLoaderConfig;

public final class MapLocationMockLoader extends BaseMockLocationLoader implements MapLocationProvider {

    static {
        Paladin.record(4414388389025335501L);
    }

    @NonNull
    public MapLocationProvider delegate;

    public MapLocationMockLoader(@NonNull MapLocationProvider delegate, @NonNull LocationLoaderConfig config) {
        super(config);
        this.delegate = delegate;
    }

    @Override
    public final void requestLocation(final MapLocationCallback callback, String type) {
        delegate.requestLocation(new MapLocationCallback() {
            @Override
            public final void onLocationResult(int resultCode, MsiLocation location, String errorMessage) {
                if (isMockEnabled()) {
                    // The location is changed in place, so the caller's callback receives the
                    // mocked values.
                    applyMockLocation(location);
                }
                callback.onLocationResult(resultCode, location, errorMessage);
            }
        }, type);
    }

    @Override
    public final void stopLocation() {
        delegate.stopLocation();
        // Zero makes the next sequence request start from the first mock entry.
        sequenceIndex = 0;
    }
}
