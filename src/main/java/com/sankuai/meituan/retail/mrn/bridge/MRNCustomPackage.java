/*
 * Supplies the app's React Native modules to the host through ISGMRNPackage. getReactPackage
 * returns a package that registers six native modules, including IMPubChatModule, and no view
 * managers.
 */
package com.sankuai.meituan.retail.mrn.bridge;

import android.support.annotation.Keep;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.mrn.bridge.ISGMRNPackage;
import com.sankuai.meituan.retail.common.mrn.bridge.SMBPoiInfoModule;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MRNCustomPackage implements ISGMRNPackage {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1563574317095084600L);
    }

    @Override
    public ReactPackage getReactPackage() {
        Object[] objects = new Object[0];
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ac197d1549055ee7de98a8fc5e9b06eb", 4611686018427387904L)) {
            return (ReactPackage) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ac197d1549055ee7de98a8fc5e9b06eb");
        }
        // Each call builds a new ReactPackage, and each createNativeModules call creates new
        // module instances bound to the given context.
        return new ReactPackage() {
            @Override
            public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                List<NativeModule> modules = new ArrayList<>();
                modules.add(new ShopDecorationInitModule(reactContext));
                modules.add(new IMSettingModule(reactContext));
                modules.add(new IMPubChatModule(reactContext));
                modules.add(new RetailProductModule(reactContext));
                modules.add(new SMBPoiInfoModule(reactContext));
                modules.add(new RetailMediaModule(reactContext));
                return modules;
            }

            @Override
            public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                // An empty list means this package registers no custom native views.
                return new ArrayList<>();
            }
        };
    }
}
