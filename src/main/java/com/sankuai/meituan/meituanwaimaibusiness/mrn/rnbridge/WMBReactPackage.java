/*
 * Supplies the React Native native modules and the view manager that this app exposes to its MRN
 * JavaScript code. React Native calls createNativeModules and createViewManagers when it builds
 * its bridge, and each call builds fresh instances bound to the context it is given. JavaScript
 * finds each module by the name that module returns from getName; for example, WMBAccountModule is
 * found as WMBAccountBridge.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.account.WMBAccountModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.customer.WMBCustomerModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.device.WMDeviceInfoModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.WMERNPageRouterModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.reportsniffer.ChainMonitorManagerModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant.RestaurantBridgeModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurantsetting.WMBRestaurantSettingsModule;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext.WMBRichTextViewManager;

import java.util.ArrayList;
import java.util.List;

public final class WMBReactPackage implements ReactPackage {
    static {
        Paladin.record(-1806965186366521355L);
    }

    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Seven bridge modules are created, each with the same application context; a new bridge
        // is added by constructing it here with that context and appending it to this list.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RestaurantBridgeModule(reactApplicationContext));
        //监控
        modules.add(new ChainMonitorManagerModule(reactApplicationContext));
        //账号
        modules.add(new WMBAccountModule(reactApplicationContext));
        //跳转
        modules.add(new WMERNPageRouterModule(reactApplicationContext));
        //中转层门店设置和状态
        modules.add(new WMBRestaurantSettingsModule(reactApplicationContext));
        //商家
        modules.add(new WMBCustomerModule(reactApplicationContext));

        //设备信息
        modules.add(new WMDeviceInfoModule(reactApplicationContext));
        return modules;
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        // This rich text manager is the only native view exposed; JavaScript finds it by the name
        // the manager reports, not by its position in the list.
        viewManagers.add(new WMBRichTextViewManager());
        return viewManagers;
    }
}
