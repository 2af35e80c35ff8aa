/*
 * Process-wide registry that loads every IKnbPlugin through ServiceLoader.getServices once, when
 * the singleton is first built, and keeps only those whose names are on a fixed allow list.
 * getInstance uses double-checked locking on the volatile instance, so concurrent first callers
 * build a single registry. Lookups by name take the same lock as registration.
 */
package com.meituan.android.knb.plugin;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginRegistry2 {
    static {
        Paladin.record(7581266800096235748L);
    }

    public static final String TAG = "KnbPluginRegistry";

    public static volatile PluginRegistry2 instance;

    /**
     * Maps each name to its plugin; the first plugin registered under a name wins and later ones
     * with that name are ignored.
     */
    public final Map<String, IKnbPlugin> pluginsByName = new HashMap<>();

    // 插件白名单
    public static final List<String> whiteList = Arrays.asList("waimaiQueryPlugin001", "BeamQueryPlugin001",
            "BeamQueryPlugin002", "pfbAddressQueryPlugin001", "BeamQueryPluginDcDeal", "waimaiMerchantQueryPlugin001");

    public final List<IKnbPlugin> enabledPlugins = new ArrayList<>();

    public PluginRegistry2() {
        // 在构造函数中注册插件
        List<IKnbPlugin> services = ServiceLoader.getServices(IKnbPlugin.class, "");
        for (IKnbPlugin plugin : services) {
            register(plugin);
        }
    }

    public static PluginRegistry2 getInstance() {
        if (instance == null) {
            synchronized (PluginRegistry2.class) {
                if (instance == null) {
                    instance = new PluginRegistry2();
                }
            }
        }
        return instance;
    }

    /**
     * A null plugin is ignored. The duplicate-name check comes before the allow-list check, and
     * only a plugin that passes both is added to pluginsByName and enabledPlugins.
     */
    private void register(IKnbPlugin plugin) {
        if (plugin == null) {
            return;
        }
        synchronized (this) {
            if (pluginsByName.containsKey(plugin.getName())) {
                KnbLog.log("knb_plugin", TAG, "Plugin " + plugin.getName() + " has already been registered");
                return;
            }

            if (!whiteList.contains(plugin.getName())) {
                KnbLog.log("knb_plugin", TAG, "Plugin " + plugin.getName() + " is not in white list");
                return;
            }

            pluginsByName.put(plugin.getName(), plugin);
            KnbLog.log("knb_plugin", TAG, "Plugin " + plugin.getName() + " has been registered");
            enabledPlugins.add(plugin);
        }
    }

    /**
     * Returns null for names that were never registered or are not allow-listed, and PluginModule
     * skips those.
     */
    public final IKnbPlugin getPlugin(String pluginName) {
        synchronized (this) {
            return pluginsByName.get(pluginName);
        }
    }
}
