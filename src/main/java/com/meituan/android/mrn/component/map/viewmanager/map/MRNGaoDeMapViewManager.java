/*
 * Exposes a React Native view manager named "MRNGaoDeMapView" whose views are MRNMapView instances
 * built with the integer 1. The provider given to the constructor is stored once and handed, with
 * an elapsedRealtime timestamp, to every view this manager creates. Each method first asks whether
 * a Robust patch handles the call and, if so, returns through the patch instead.
 */
package com.meituan.android.mrn.component.map.viewmanager.map;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.mrn.component.map.MRNMapExtraProvider;
import com.meituan.android.mrn.component.map.view.map.MRNMapView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNGaoDeMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("8378cbcdff7e95451badae2e1a80be27");
    }

    /**
     * Static, so one redirect value covers every instance of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and shared by all views this manager creates.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNGaoDeMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        // Copied into a local so that the support check and the dispatch use the same redirect.
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDeMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3132c83d0957af23477d3ec52c7c0940",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3132c83d0957af23477d3ec52c7c0940");
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // Must stay unique among registered managers, because React Native resolves managers by
        // name.
        return "MRNGaoDeMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDeMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ef57e2cd3cd7a1e370b5b9ae73f407a5",
                4611686018427387904L)) {
            // The patch result is cast, so a patch that returns anything other than a ViewGroup
            // throws ClassCastException here.
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ef57e2cd3cd7a1e370b5b9ae73f407a5");
        }
        // MRNGaoDeTextureMapViewManager passes the same 1 but builds an MRNTextureMapView instead.
        return new MRNMapView(reactContext, 1, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }
}
