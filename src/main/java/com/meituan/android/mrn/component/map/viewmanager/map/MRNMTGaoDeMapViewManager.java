/*
 * Defines a React Native view manager named "MRNMTGaoDeMapView" that builds MRNMapView instances
 * with the integer 3. The constructor stores an MRNMapExtraProvider, and createViewInstance gives
 * that same provider to each view together with a per-view elapsedRealtime timestamp. Both the
 * constructor and createViewInstance may be taken over by an installed Robust patch before their
 * own logic runs.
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

/**
 * Inherits all behaviour from MRNMapViewManager except the component name and the view it creates.
 */
public class MRNMTGaoDeMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("f8b3d29d7c8c502b5f4438ab75f82657");
    }

    /**
     * Static, so every instance of this manager consults the same redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNMTGaoDeMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        ChangeQuickRedirect changeQuickRedirect = MRNMTGaoDeMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a8af6aad3d91fbfa0b509422e7d99e4a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a8af6aad3d91fbfa0b509422e7d99e4a");
            // Skipping the assignment means the field is set only when no patch claims the
            // constructor.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // Changing this string breaks every JS usage that refers to "MRNMTGaoDeMapView".
        return "MRNMTGaoDeMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNMTGaoDeMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1565201e32c23cef40c233b282345f16",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1565201e32c23cef40c233b282345f16");
        }
        // MRNMTGaoDeTextureMapViewManager also passes 3 but builds an MRNTextureMapView; the
        // timestamp is taken once per view, in milliseconds since boot.
        return new MRNMapView(reactContext, 3, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }
}
