/*
 * Bridges MSI location requests to a map location provider. requestLocation passes its string
 * argument through, and it hands each result back to the caller's listener through an anonymous
 * callback that relays the code, location and message unchanged. getNormalParams is forwarded
 * directly. The map provider is held strongly and assigned only in the constructor.
 */
package com.meituan.msc.modules.api.msi.env;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.map.MapLocationCallback;
import com.meituan.msc.modules.api.map.MapLocationProvider;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.location.LocationLoader2;
import com.meituan.msi.location.LocationResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationProvider implements LocationLoader2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MapLocationProvider mapModule;

    static {
        Paladin.record(-3824488985629591431L);
    }

    public LocationProvider(MapLocationProvider mapLocationProvider) {
        Object[] objArr = {mapLocationProvider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered redirect for this constructor, the call is
        // dispatched there and mapModule is not assigned here. Otherwise the given provider is
        // stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee979da4b32e83c3cf7ce558858a70c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee979da4b32e83c3cf7ce558858a70c0");
        } else {
            this.mapModule = mapLocationProvider;
        }
    }

    @Override
    public final void requestLocation(@NonNull final LocationResultListener locationResultListener, @NonNull String str) {
        // The MSI listener is wrapped because the map provider takes its own callback type. The
        // listener is captured, so it stays reachable until the map provider drops the callback.
        this.mapModule.requestLocation(new MapLocationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLocationResult(int i, MsiLocation msiLocation, String str2) {
                locationResultListener.onLocationResult(i, msiLocation, str2);
            }
        }, str);
    }

    @Override
    public final void getNormalParams() {
        // Nothing is returned or transformed here.
        this.mapModule.getNormalParams();
    }
}
