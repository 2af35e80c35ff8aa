// Stand-in for MRN's map component ReactPackage (com.meituan.android.mrn.component.map.d, outside obfuscated code not in the tree): written from the app's call (not the original).
package com.meituan.android.mrn.component.map;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Map package the doraemon main package builder adds after its own package. The map view managers
 * need a map extra provider this stand-in does not have, so it registers no views or modules.
 */
public class d implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
