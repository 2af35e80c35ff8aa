/*
 * Per-page module that picks plugins from the page title. The title is split on underscores, each
 * part is looked up by name in the PluginRegistry2 singleton, and accepted plugins go both into a
 * flat list and into groups keyed by their one implemented interface. Selection happens once in
 * the constructor, so later lookups only read those two collections. Query-type plugins are gated
 * by PluginConfig.paramsPluginSwitch, both when they are admitted and again on every
 * getPluginsByType call.
 */
package com.meituan.android.knb.plugin;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.knb.plugin.config.PluginConfig;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PluginModule extends KnbBaseModule<PluginConfig> implements KnbPluginProvider {

    public static final String MODULE_NAME = "knbPlugin";

    public static final String LOG_TAG = "KNBPluginModule";

    /**
     * Holds accepted plugins in title order with no repeats, because canEnablePlugin rejects any
     * plugin already here; getAllPlugins returns this same list to callers.
     */
    public List<IKnbPlugin> pluginList;

    /**
     * Keyed by the single interface each plugin class declares directly, so a lookup must pass
     * that exact interface; a superinterface or the plugin class itself finds nothing.
     */
    public Map<Class<?>, List<IKnbPlugin>> pluginsByType;

    static {
        Paladin.record(-7001969648107738537L);
    }

    public PluginModule(@NonNull KnbContext context) {
        super(context, MODULE_NAME);
        pluginList = new ArrayList<>();
        pluginsByType = new HashMap<>();
        // Runs after both collections are created, because it fills them.
        initPlugins(context.getPageParams());
    }

    @Override
    public final Class<PluginConfig> getModelClass() {
        return PluginConfig.class;
    }

    @Override
    public final List<IKnbPlugin> getAllPlugins() {
        return pluginList;
    }

    @Override
    public final List<IKnbPlugin> getPluginsByType(Class<?> cls) {
        // The switch is checked again at query time, so query plugins come back empty whenever it
        // is off, even ones admitted earlier; isAssignableFrom also matches subinterfaces of
        // KnbQueryPlugin.
        if (KnbQueryPlugin.class.isAssignableFrom(cls) && !isHornEnabled()) {
            Log.d(MODULE_NAME, "getPluginsByType: param plugin is disabled by horn config");
            return Collections.emptyList();
        }

        List<IKnbPlugin> result = pluginsByType.get(cls);
        return result == null ? Collections.emptyList() : result;
    }

    private void initPlugins(KnbPageParams startupParams) {
        if (startupParams == null) {
            Log.d(MODULE_NAME, "initPlugins: startupParams is null");
            return;
        }
        String title = startupParams.getTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Log.d(MODULE_NAME, "initPlugins: " + title);
        // For example, the title "a_b_a" yields a, b, a; names unknown to the registry are
        // skipped, and the second a is rejected by canEnablePlugin.
        String[] pluginArray = title.split("_");
        for (String pluginName : pluginArray) {
            IKnbPlugin plugin = PluginRegistry2.getInstance().getPlugin(pluginName);
            if (plugin == null) {
                continue;
            }
            if (canEnablePlugin(plugin)) {
                Class<?> pluginInterface = getPluginInterface(plugin);
                if (pluginInterface == null) {
                    continue;
                }
                List<IKnbPlugin> list = pluginsByType.get(pluginInterface);
                if (list == null) {
                    list = new ArrayList<>();
                    pluginsByType.put(pluginInterface, list);
                }
                list.add(plugin);
                pluginList.add(plugin);
            }
        }
    }

    /**
     * Rejects null, plugins already in pluginList, plugins whose class does not declare exactly
     * one interface that extends IKnbPlugin, and query plugins while the switch is off.
     */
    private synchronized boolean canEnablePlugin(IKnbPlugin plugin) {
        if (plugin == null) {
            Log.d(MODULE_NAME, "canEnablePlugin: plugin is null");
            return false;
        }
        // plugin already enabled
        if (pluginList.contains(plugin)) {
            Log.d(MODULE_NAME, "canEnablePlugin: plugin already enabled");
            return false;
        }
        Class<?> pluginInterface = getPluginInterface(plugin);
        if (pluginInterface == null || !IKnbPlugin.class.isAssignableFrom(pluginInterface)) {
            Log.d(MODULE_NAME, "canEnablePlugin: plugin interface is null or not IKnbPlugin / sub interface");
            return false;
        }

        if (KnbQueryPlugin.class.isAssignableFrom(pluginInterface) && !isHornEnabled()) {
            Log.d(MODULE_NAME, "canEnablePlugin: IKnbQueryPlugin is not enabled by horn config");
            return false;
        }
        return true;
    }

    /**
     * Only interfaces declared on the plugin's own class count, so a class with none, with
     * several, or with one inherited from a superclass gets null and is skipped.
     */
    private Class<?> getPluginInterface(IKnbPlugin plugin) {
        Class<?>[] interfaceNames = plugin.getClass().getInterfaces();
        if (interfaceNames.length != 1) {
            Log.d(MODULE_NAME, "getPluginInterface: interfaceNames length is not 1");
            return null;
        }
        return interfaceNames[0];
    }

    /**
     * When no config is loaded, a default PluginConfig is created, so the switch takes that
     * class's default value.
     */
    private boolean isHornEnabled() {
        if (config == null) {
            config = new PluginConfig();
        }
        Log.d(MODULE_NAME, "readHornConfig: " + config.paramsPluginSwitch);
        return config.paramsPluginSwitch;
    }
}
