/*
 * Registers, with the MachProManager singleton, the native modules and UI components that MachPro
 * pages can use. A fixed set of name-to-class pairs is registered first, plus one page adapter
 * factory. Entries that ServiceLoader lists under the MPModule and MPComponent class names are
 * then loaded by class name through this class's class loader and registered under their keys.
 * init keeps no state of its own.
 */
package com.sankuai.wme.machpro;

import android.app.Application;

import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.waimai.machpro.MachProManager;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.wme.machpro.canvas.WMBCanvasComponent;
import com.sankuai.wme.machpro.container.WMEMachPageAdapterFactory;
import com.sankuai.wme.machpro.iconfont.IconFontComponent;
import com.sankuai.wme.machpro.module.MPVideoComponent;
import com.sankuai.wme.machpro.module.WMBAccount;
import com.sankuai.wme.machpro.module.WMBAccountInfo;
import com.sankuai.wme.machpro.module.WMBActivityIndicator;
import com.sankuai.wme.machpro.module.WMBEventCenter;
import com.sankuai.wme.machpro.module.WMBIconFont;
import com.sankuai.wme.machpro.module.WMBNetworkModule;
import com.sankuai.wme.machpro.module.WMBRouterModule;
import com.sankuai.wme.machpro.module.WMBStatisticsModule;
import com.sankuai.wme.machpro.module.WMBStorageModule;
import com.sankuai.wme.machpro.module.WMBToastModule;
import com.sankuai.wme.machpro.module.WMBVideoPreloadModule;
import com.sankuai.wme.machpro.refresh.RefreshComponent;

import java.util.Map;

public class MachProRegistry {

    public static void init(Application app) {
        MachProManager.getInstance().registerModule("WMBNetwork", WMBNetworkModule.class);
        MachProManager.getInstance().registerModule("WMBRouter", WMBRouterModule.class);
        MachProManager.getInstance().registerModule("WMBStatistics", WMBStatisticsModule.class);
        MachProManager.getInstance().registerModule("WMBEventCenter", WMBEventCenter.class);
        MachProManager.getInstance().registerModule("WMBIconFont", WMBIconFont.class);
        MachProManager.getInstance().registerModule("WMBVideo", WMBVideoPreloadModule.class);
        // Names registered with registerComponent are component tags, while registerModule names
        // are module names. The two kinds are interleaved here, and nothing in the shown code
        // depends on that order.
        MachProManager.getInstance().registerComponent("wm-video", MPVideoComponent.class);
        MachProManager.getInstance().registerComponent("wm-icon", IconFontComponent.class);
        MachProManager.getInstance().registerComponent("wm-canvas", WMBCanvasComponent.class);
        MachProManager.getInstance().registerComponent("refresh", RefreshComponent.class);
        MachProManager.getInstance().registerModule("WMBStorage", WMBStorageModule.class);
        MachProManager.getInstance().registerModule("WMBToast", WMBToastModule.class);
        MachProManager.getInstance().registerModule("WMBActivityIndicator", WMBActivityIndicator.class);
        MachProManager.getInstance().registerModule("WMBAccount", WMBAccount.class);
        MachProManager.getInstance().registerModule("getAccountInfo", WMBAccountInfo.class);

        MachProManager.getInstance().addPageAdapterFactory(new WMEMachPageAdapterFactory());

        // 自定义的NativeModule 和 component 注册代码
        Map<String, Map<String, String>> moduleMap = ServiceLoader.getAllServices();
        // Outer keys are interface class names. Each inner entry maps a registration name to an
        // implementation class name.
        if (moduleMap != null && moduleMap.size() > 0) {
            Map<String, String> moduleClzzMap = moduleMap.get(MPModule.class.getName());
            if (moduleClzzMap != null) {
                // One try wraps the whole loop, so a single missing class stops the remaining
                // entries. Entries processed before it stay registered.
                try {
                    for (Map.Entry<String, String> entry : moduleClzzMap.entrySet()) {
                        // A duplicate name is only logged. Registration still goes ahead, so a
                        // service entry is registered again under a name already taken, for
                        // example by the fixed list above.
                        if (MachProManager.getInstance().isModuleRegistered(entry.getKey())) {
                            MachProLogger.logError("Native Module 重复注册! ModuleName" + entry.getKey());
                        }
                        Class tClasssz = MachProRegistry.class.getClassLoader().loadClass(entry.getValue());
                        MachProManager.getInstance().registerModule(entry.getKey(), tClasssz);
                    }
                } catch (ClassNotFoundException e) {
                    MachProLogger.logError("ServiceLoader 加载Module失败" + e.getMessage());
                }
            }
        }

        try {
            // The service map is fetched a second time. Because this block is the last step, its
            // early returns only skip component loading.
            Map<String, Map<String, String>> uiMap = ServiceLoader.getAllServices();
            if (uiMap == null || uiMap.size() <= 0) return;
            Map<String, String> componentClasszMap = uiMap.get(MPComponent.class.getName());
            if (componentClasszMap == null) return;
            // Unlike modules, components get no duplicate-name check before registration.
            for (Map.Entry<String, String> entry : componentClasszMap.entrySet()) {
                Class resultClazz = MachProRegistry.class.getClassLoader().loadClass(entry.getValue());
                MachProManager.getInstance().registerComponent(entry.getKey(), resultClazz);
            }
        } catch (ClassNotFoundException e) {
            // As with modules, the first missing class ends the loop, and the components
            // registered before it are kept.
            MachProLogger.logError("ServiceLoader 加载自定义UIComponent失败" + e.getMessage());
        }
    }
}
