/*
 * Exposes a React Native view manager named "MRNTencentINMTTextureMapView" that builds
 * MRNTextureMapView instances with the integer 7. The constructor stores the MRNMapExtraProvider
 * it receives; createViewInstance then hands that same provider and the current elapsedRealtime
 * reading to each new view. Both methods begin with a Robust patch check that can return the
 * patch's result instead of running the normal body.
 */
package com.meituan.android.mrn.component.map.viewmanager.map;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.mrn.component.map.MRNMapExtraProvider;
import com.meituan.android.mrn.component.map.view.map.MRNTextureMapView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Everything except the name and the created view class comes from MRNMapViewManager.
 */
public class MRNTencentINMTTextureMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("ba559fc7545438049ce1059931e63d4e");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once and passed unchanged to every created view.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNTencentINMTTextureMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        // Reading the static redirect once keeps both patch calls consistent.
        ChangeQuickRedirect changeQuickRedirect = MRNTencentINMTTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "75ae148b4bd0cb11cd3544a7231f774a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "75ae148b4bd0cb11cd3544a7231f774a");
            // When the patch takes construction, control returns before the provider is stored.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // React Native matches this string to the component name used in JS.
        return "MRNTencentINMTTextureMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNTencentINMTTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b229fb513b372c91bb51c3b84d827e3e",
                4611686018427387904L)) {
            // The patch return value must be a ViewGroup, or this cast throws ClassCastException.
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b229fb513b372c91bb51c3b84d827e3e");
        }
        // Same 7 as MRNTencentINMTMapViewManager, but a texture-based view class; elapsedRealtime
        // gives milliseconds since boot, including time spent asleep.
        return new MRNTextureMapView(reactContext, 7, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }

}
