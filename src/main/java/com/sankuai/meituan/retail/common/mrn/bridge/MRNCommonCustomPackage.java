/*
 * Provides one React package that registers this module's seven native modules and one view
 * manager with an MRN page. getReactPackage returns an anonymous ReactPackage, and React Native
 * then calls its two factory methods with the page's ReactApplicationContext. Every call builds
 * new module instances and a new list, so no module instance is shared between contexts.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.Keep;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.mrn.preload.RetailMRNNetworkModule;
import com.sankuai.meituan.retail.mrn.plugin.mrn.bridge.IMSDKModule;
import com.sankuai.meituan.retail.mrn.plugin.mrn.rnview.SGBMRNTextInputViewManager;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MRNCommonCustomPackage implements ISGMRNPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8789927054730677498L);
    }

    @Override
    public ReactPackage getReactPackage() {
        return new ReactPackage() {
            @Override
            public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // Each module is built with the context passed in, so this list belongs only to
                // the React instance that asked for it.
                List<NativeModule> modules = new ArrayList<>();
                modules.add(new ImageDownloaderModule(reactContext));
                modules.add(new RetailMRNNetworkModule(reactContext));
                modules.add(new LoadPushMessageModule(reactContext));
                modules.add(new IMPlatformModule(reactContext));
                modules.add(new IMSDKModule(reactContext));
                modules.add(new RetailCommonModule(reactContext));
                modules.add(new SMBMRNDiTingModule(reactContext));
                return modules;
            }


            @Override
            public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                List<ViewManager> modules = new ArrayList<>();
                modules.add(new SGBMRNTextInputViewManager());
                return modules;
            }
        };
    }

}
