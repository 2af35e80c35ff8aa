/*
 * Registers a React Native view manager named "MRNTencentINMTMapView" that builds MRNMapView
 * instances with the integer 7. The constructor holds on to the given MRNMapExtraProvider, and
 * every createViewInstance call forwards it, with an elapsedRealtime timestamp taken at that
 * moment, to a new view. An installed Robust patch can take over either method before the normal
 * path runs.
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
 * Specialises MRNMapViewManager only in its component name and view creation.
 */
public class MRNTencentINMTMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("e0240dea4d939404e487ae9cc3b279fd");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all views created by this manager and fixed after construction.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNTencentINMTMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        // A local copy ensures the check and the dispatch use one redirect value.
        ChangeQuickRedirect changeQuickRedirect = MRNTencentINMTMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e1a1f152364af7298ab907a33f165ba4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e1a1f152364af7298ab907a33f165ba4");
            // Exits before the assignment, so a patched constructor does not set this field here.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // Must be unique among registered view managers and match the JS component name.
        return "MRNTencentINMTMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNTencentINMTMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2fb8ff94a9989a00432c3a834b42b6bc",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2fb8ff94a9989a00432c3a834b42b6bc");
        }
        // MRNTencentINMTTextureMapViewManager uses the same 7 with MRNTextureMapView; each view
        // gets its own creation timestamp.
        return new MRNMapView(reactContext, 7, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }
}
