/*
 * Exposes a React Native view manager named "MRNGaoDeTextureMapView" that builds MRNTextureMapView
 * instances rather than MRNMapView. The constructor stores an MRNMapExtraProvider, and every
 * createViewInstance call passes that provider, the integer 1 and the current elapsedRealtime
 * value to a new view. When a Robust patch is installed, it can take over either method before the
 * normal body runs.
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

public class MRNGaoDeTextureMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("e80d0a88b4e312c4e3a8192af6bdfc63");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every view created through this manager instance.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNGaoDeTextureMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        // Packs the constructor arguments in declaration order for the patch dispatcher.
        Object[] os = {mrnMapExtraProvider};
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDeTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3d94166e3977c8d3f2b9a11556de2992",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3d94166e3977c8d3f2b9a11556de2992");
            // If the patch handles construction, this constructor never assigns the provider.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // The JS side refers to the native component by exactly this string.
        return "MRNGaoDeTextureMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNGaoDeTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "312c3c4fd1587b6b2d97ea2d9522c47f",
                4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "312c3c4fd1587b6b2d97ea2d9522c47f");
        }
        // Uses the same integer as MRNGaoDeMapViewManager, so only the view class differs;
        // elapsedRealtime counts milliseconds since boot, keeps running through deep sleep and
        // ignores wall-clock changes.
        return new MRNTextureMapView(reactContext, 1, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }
}
