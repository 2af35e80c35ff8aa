// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a React instance from packages: a ReactApplicationContext whose bridge holds the
 * packages' native modules, a UIManagerModule over their view managers and a
 * DeviceEventManagerModule. No JS engine is started.
 */
public class ReactInstanceManager {

    private final ReactApplicationContext mReactContext;
    private DevSupportManager mDevSupportManager;

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        ReactApplicationContext reactContext = new ReactApplicationContext(applicationContext);
        List<NativeModule> nativeModules = new ArrayList<>();
        List<ViewManager> viewManagers = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(reactContext));
            viewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        nativeModules.add(new UIManagerModule(reactContext, viewManagers));
        nativeModules.add(new DeviceEventManagerModule(reactContext));
        reactContext.initializeWithInstance(new CatalystInstanceImpl(nativeModules));
        mReactContext = reactContext;
    }

    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    /** Developer support of this instance; null when it was built without one. */
    public DevSupportManager getDevSupportManager() {
        return mDevSupportManager;
    }
}
