/*
 * Relays one-shot location fixes to a replaceable callback. startLocation lazily builds a
 * forwarding callback and a MeituanLocationService around it, then asks the service for a single
 * fix. Each fix reaches whatever callback is current when it is delivered. The forwarding callback
 * and the service are created once per controller and reused, so setCallback can swap the listener
 * without rebuilding the service. stopLocation stops the service and clears the callback.
 */
package com.meituan.banma.matrix.location;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationController {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7545145887492902756L);
    }

    public LocationService.LocationCallback callback;
    public LocationService locationService;
    public LocationService.LocationCallback onceCallback;

    /**
     * Builds a new controller on every call unless a patch takes over, so the cached service and
     * callbacks belong to each instance and are not shared.
     */
    public static LocationController getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e70da309f93d377ddaa4ea7b058d7efd", 4611686018427387904L)) {
            return (LocationController) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e70da309f93d377ddaa4ea7b058d7efd");
        }
        return new LocationController();
    }

    private void startLocation(Activity activity, String bizKey) {
        if (this.onceCallback == null) {
            // Reads the controller's callback field when a fix arrives, not when this wrapper is
            // created, so a later setCallback also applies to requests already running.
            this.onceCallback = new LocationService.LocationCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLocation(LocationInfo locationInfo) {
                    Object[] objArr = {locationInfo};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d960300618d801d2d9d50bb79b2871db", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d960300618d801d2d9d50bb79b2871db");
                        return;
                    }
                    if (LocationController.this.callback != null) {
                        LocationController.this.callback.onLocation(locationInfo);
                    }
                }
            };
        }
        if (this.locationService == null) {
            // Created only on the first start, including after stopLocation; later starts reuse it
            // and just issue another one-shot request.
            this.locationService = MeituanLocationService.create(this.onceCallback);
        }
        this.locationService.startOnceLocation2(activity, bizKey);
    }

    private void setCallback(LocationService.LocationCallback callback2) {
        Object[] objArr = {callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1a4ad19eed1c3cdc09fc111daea5a52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1a4ad19eed1c3cdc09fc111daea5a52");
        } else if (callback2 != null && callback2 != this.callback) {
            this.callback = callback2;
        }
    }

    private void stopLocation() {
        if (this.locationService != null) {
            this.locationService.stopLocation();
            // Clears the callback only when a service exists; calling this before any start leaves
            // the callback set.
            this.callback = null;
        }
    }

    /**
     * Location callback the once-location service is built around; each fix goes to the
     * controller's current callback, or is dropped when none is set.
     */
    public static final class OnceLocationCallback implements LocationService.LocationCallback {
        public final LocationController controller;

        public OnceLocationCallback(LocationController controller) {
            this.controller = controller;
        }

        @Override
        public void onLocation(LocationInfo locationInfo) {
            if (controller.callback != null) {
                controller.callback.onLocation(locationInfo);
            }
        }
    }
}
