/*
 * Registers this module's native parts with React Native: one native module built from the React
 * application context, and two view managers for video playback and Mach views. Both methods build
 * new objects on every call.
 */
package com.sankuai.wme.react.reactx;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.react.x.api.ReactXParameterModule;
import com.sankuai.wme.react.view.mach.RTXMRNMachViewManager;
import com.sankuai.wme.react.x.view.video.RTXMRNVideoPlayViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReactXPackage implements ReactPackage {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5722096310522460618L);
    }

    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Mutable list that currently holds only the parameter module, which receives the React
        // application context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ReactXParameterModule(reactContext));
        return modules;
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list. The cast fixes the element type as ViewManager
        // so the list matches the declared return type.
        return Arrays.asList(
                (ViewManager) new RTXMRNVideoPlayViewManager(),
                new RTXMRNMachViewManager()
        );
    }
}
