/*
 * Supplies a React Native view manager named "MRNMTBaiduTextureMapView" that creates
 * MRNTextureMapView instances with the integer 8. The provider passed to the constructor is kept
 * in a field and forwarded to each new view along with the elapsedRealtime reading taken when the
 * view is created. Each method checks for a Robust patch first and returns through it when the
 * patch claims the call.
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

public class MRNMTBaiduTextureMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("a2afc28597ae9b8ba32e1f750cea5a6a");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the constructor and read on every createViewInstance call.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNMTBaiduTextureMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        Object[] os = {mrnMapExtraProvider};
        // Reading the static field once keeps isSupport and accessDispatch on the same redirect.
        ChangeQuickRedirect changeQuickRedirect = MRNMTBaiduTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9188a707b4c01bd5a795abea1f168cc2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9188a707b4c01bd5a795abea1f168cc2");
            // Returning early leaves the provider field as set by the patch, or unset.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // Must match the name the JS code uses for this component.
        return "MRNMTBaiduTextureMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNMTBaiduTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d90ad3462c86d89c81714e99b58ae223",
                4611686018427387904L)) {
            // Whatever the patch returns is cast to ViewGroup, so it must be a ViewGroup.
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d90ad3462c86d89c81714e99b58ae223");
        }
        // Same integer as MRNMTBaiduMapViewManager; the difference is MRNTextureMapView instead of
        // MRNMapView.
        return new MRNTextureMapView(reactContext, 8, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }

}
