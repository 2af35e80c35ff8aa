// Stand-in for the MRN map component's MapReactPackage (com.meituan.android.mrn.component.map, outside code not in the tree): the map renderer is not rebuilt, so the package adds no module or view.
package com.meituan.android.mrn.component.map;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/** The React package of the MRN map views, built with the business's map extras. */
public class MapReactPackage implements ReactPackage {
    private final MapExtraProvider mapExtraProvider;

    public MapReactPackage(MapExtraProvider mapExtraProvider) {
        this.mapExtraProvider = mapExtraProvider;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
