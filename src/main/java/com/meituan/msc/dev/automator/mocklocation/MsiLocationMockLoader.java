/*
 * Wraps a LocationLoader2 so a location it reports can be replaced with mock data before reaching
 * the listener. requestLocation passes the delegate an inner listener that applies the mock when
 * enabled, then forwards the result code, location and message. stopLocation stops the delegate
 * and restarts the mock sequence.
 */
package com.meituan.msc.dev.automator.mocklocation;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.location.LocationLoader2;
import com.meituan.msi.location.LocationResultListener;
import com.meituan.msi.provider.LocationLoaderConfig;

public final class MsiLocationMockLoader extends BaseMockLocationLoader implements LocationLoader2 {
    static {
        Paladin.record(365026156264880068L);
    }

    @NonNull
    public LocationLoader2 delegate;

    public MsiLocationMockLoader(@NonNull LocationLoader2 delegate, @NonNull LocationLoaderConfig config) {
        super(config);
        this.delegate = delegate;
    }

    @Override
    public final void requestLocation(final LocationResultListener listener, String type) {
        delegate.requestLocation(new LocationResultListener() {
            @Override
            public final void onLocationResult(int resultCode, MsiLocation location, String errorMessage) {
                if (isMockEnabled()) {
                    // The location object is modified in place, so the listener gets the mocked
                    // values.
                    applyMockLocation(location);
                }
                listener.onLocationResult(resultCode, location, errorMessage);
            }
        }, type);
    }

    @Override
    public final void stopLocation() {
        delegate.stopLocation();
        // Zero makes the next sequence request begin with the first mock entry.
        sequenceIndex = 0;
    }
}
