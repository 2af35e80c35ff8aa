/*
 * Exposes the debug panel's native modules to the React Native runtime. getReactPackage returns a
 * single anonymous ReactPackage whose createNativeModules builds fifteen debug modules that all
 * share the given ReactApplicationContext, and whose createViewManagers contributes none. Each
 * call to createNativeModules builds a fresh set of module instances, so this class holds no
 * module state itself.
 */
package com.meituan.android.mrn.debug;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.debug.module.EighthDebugModule;
import com.meituan.android.mrn.debug.module.EleventhDebugModule;
import com.meituan.android.mrn.debug.module.FifteenthDebugModule;
import com.meituan.android.mrn.debug.module.FifthDebugModule;
import com.meituan.android.mrn.debug.module.FirstDebugModule;
import com.meituan.android.mrn.debug.module.FourteenthDebugModule;
import com.meituan.android.mrn.debug.module.FourthDebugModule;
import com.meituan.android.mrn.debug.module.NinthDebugModule;
import com.meituan.android.mrn.debug.module.SecondDebugModule;
import com.meituan.android.mrn.debug.module.SeventhDebugModule;
import com.meituan.android.mrn.debug.module.SixthDebugModule;
import com.meituan.android.mrn.debug.module.TenthDebugModule;
import com.meituan.android.mrn.debug.module.ThirdDebugModule;
import com.meituan.android.mrn.debug.module.ThirteenthDebugModule;
import com.meituan.android.mrn.debug.module.TwelfthDebugModule;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MRNDebugPanelPackage implements MRNReactPackageInterface {
    @Override
    public List<ReactPackage> getReactPackage() {
        // A one-element immutable list, so callers can read the package but cannot add others to
        // the list.
        return Collections.singletonList(new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // Arrays.asList gives a fixed-size list that keeps the written order, first
                // through fifteenth; the explicit NativeModule type argument makes the element
                // type NativeModule instead of one inferred from the concrete classes.
                return Arrays.<NativeModule>asList(
                        new FirstDebugModule(reactContext),
                        new SecondDebugModule(reactContext),
                        new ThirdDebugModule(reactContext),
                        new FourthDebugModule(reactContext),
                        new FifthDebugModule(reactContext),
                        new SixthDebugModule(reactContext),
                        new SeventhDebugModule(reactContext),
                        new EighthDebugModule(reactContext),
                        new NinthDebugModule(reactContext),
                        new TenthDebugModule(reactContext),
                        new EleventhDebugModule(reactContext),
                        new TwelfthDebugModule(reactContext),
                        new ThirteenthDebugModule(reactContext),
                        new FourteenthDebugModule(reactContext),
                        new FifteenthDebugModule(reactContext)
                );
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                // An empty list, so this package registers modules only and no native UI
                // components.
                return Collections.emptyList();
            }
        });
    }
}
