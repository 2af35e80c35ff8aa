/*
 * Provides a React Native view manager called "MRNMTBaiduMapView" that creates MRNMapView
 * instances with the integer 8. The constructor saves the MRNMapExtraProvider it receives, and
 * createViewInstance reuses that one provider for every view, together with the elapsedRealtime
 * reading taken at that moment. Before either body runs, a Robust patch check may redirect the
 * call.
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
 * Only the component name and view construction are specialised here; the rest is inherited.
 */
public class MRNMTBaiduMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("2bba8bdadb7ca2a9c5fdbd1e6322ee0b");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same provider object goes to every view; it is not copied per view.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNMTBaiduMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        ChangeQuickRedirect changeQuickRedirect = MRNMTBaiduMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eb7084a3424157bf6675871367de7582",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "eb7084a3424157bf6675871367de7582");
            // Stops here so the assignment below is not performed when the patch handled
            // construction.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // React Native registers the manager under this name, and a JS component with a different
        // name will not find it.
        return "MRNMTBaiduMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNMTBaiduMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1316c35869112fdb1bd2851ab949130b",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1316c35869112fdb1bd2851ab949130b");
        }
        // A fresh timestamp is read for each view, so two views from this manager get different
        // values; the integer 8 is shared with MRNMTBaiduTextureMapViewManager.
        return new MRNMapView(reactContext, 8, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }

}
