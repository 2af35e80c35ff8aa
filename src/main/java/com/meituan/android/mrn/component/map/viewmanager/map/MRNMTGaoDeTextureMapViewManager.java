/*
 * Provides a React Native view manager named "MRNMTGaoDeTextureMapView" that creates
 * MRNTextureMapView instances with the integer 3. Its constructor saves the supplied
 * MRNMapExtraProvider, and each createViewInstance call passes that provider and a fresh
 * elapsedRealtime value to the new view. A Robust patch check runs at the start of both methods
 * and can return early with the patch's result.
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

public class MRNMTGaoDeTextureMapViewManager extends MRNMapViewManager {
    static {
        Paladin.record("8b7323687ddc5f516e797e89172e2c77");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One provider is reused for every view this manager produces.
     */
    private MRNMapExtraProvider mrnMapExtraProvider;

    public MRNMTGaoDeTextureMapViewManager(MRNMapExtraProvider mrnMapExtraProvider) {
        // Wraps the constructor argument so the patch dispatcher receives it.
        Object[] os = {mrnMapExtraProvider};
        ChangeQuickRedirect changeQuickRedirect = MRNMTGaoDeTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fdb49ad1688728c7ea5ffad44106c63b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fdb49ad1688728c7ea5ffad44106c63b");
            // A handled constructor returns here, without assigning the provider.
            return;
        }
        this.mrnMapExtraProvider = mrnMapExtraProvider;
    }

    @Override
    public String getName() {
        // React Native uses this string to link the JS component to this manager.
        return "MRNMTGaoDeTextureMapView";
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext reactContext) {
        Object[] os = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = MRNMTGaoDeTextureMapViewManager.changeQuickRedirect;
        // Robust hotfix: delegate to a patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0651e6aaeaba682b931c00cc6feb1b31",
                4611686018427387904L)) {
            // The patch's result is cast to ViewGroup, and any other type would throw
            // ClassCastException.
            return (ViewGroup) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0651e6aaeaba682b931c00cc6feb1b31");
        }
        // Mirrors MRNMTGaoDeMapViewManager with the same 3, but uses the texture view class;
        // elapsedRealtime is monotonic, so it is unaffected by clock changes.
        return new MRNTextureMapView(reactContext, 3, mrnMapExtraProvider, SystemClock.elapsedRealtime());
    }

}
