package com.meituan.msi.lib.map.api;

import com.google.gson.JsonObject;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.api.open.MsiMapViewManager;
import com.meituan.msi.lib.map.view.map.MsiMapView;

import java.lang.ref.WeakReference;

/**
 * The map component's API ("mapComponent"): finds the map view a call is for and carries the
 * map's events to the page.
 */
public class BaseMapApi {

    /**
     * The map view of the call's page and "viewId", as the MSIMap component registered it. A
     * missing or released view is reported to callback with 1201, and null is returned.
     */
    public MsiMapView findMapView(MsiCallback callback) {
        WeakReference<MsiMapView> reference = MsiMapViewManager.getCurrentMsiMapView(MsiMapViewManager.generateKey(
                String.valueOf(callback.getPageId()), String.valueOf(callback.getViewId())));
        MsiMapView mapView = reference == null ? null : reference.get();
        if (mapView == null) {
            callback.onError(1201, MsiMapApi.VIEW_NOT_FOUND_MESSAGE);
            return null;
        }
        if (mapView.isDestroy()) {
            callback.onError(1201, "map has released");
            return null;
        }
        return mapView;
    }

    /**
     * Carries the events of one map component (its view is ready, ...) to the page that holds it.
     */
    public static class Callback2 {
        public final MsiCallback msiContext;

        public Callback2(MsiCallback msiContext) {
            this.msiContext = msiContext;
        }

        public void onEvent(String eventName, JsonObject data) {
            msiContext.dispatchEvent(eventName, data, null);
        }
    }
}
