/*
 * Registers a React Native view manager under the JS name "MRNGaoDe2DMapView". The constructor
 * keeps an MRNMapExtraProvider, and each createViewInstance call passes that same provider, the
 * integer 9 and the current elapsedRealtime reading to a new MRNMapView. Both methods first let an
 * installed Robust patch take the call.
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
 * Overrides only getName and createViewInstance; everything else comes from MRNMapViewManager.
 */
public class MRNGaoDe2DMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("afc628a6e7164b159deb7384c4483b40");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike in the sibling managers, this field is public, so outside code can replace it, and
     * views created afterwards receive the new value.
     */
    public MRNMapExtraProvider mrnMapExtraProvider;

    public MRNGaoDe2DMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDe2DMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8faa909916f8fcc5fce13be30d6af332",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8faa909916f8fcc5fce13be30d6af332");
            // Returning here skips the assignment below, so this constructor leaves the field
            // unset on this path.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // React Native finds this manager by this string, so it must match the JS component name.
        return "MRNGaoDe2DMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDe2DMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "90c3eb59e461d45a7a365af411730cd8",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "90c3eb59e461d45a7a365af411730cd8");
        }
        // The value 9 appears in no other manager here, and only an MRNMapView is built with it.
        return new MRNMapView(reactContext, 9, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }
}
