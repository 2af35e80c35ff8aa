package com.meituan.android.yoda.plugins;

import com.meituan.android.yoda.util.YodaConstants;

/**
 * Holds the plugins the host registers with Yoda. A later registration replaces the earlier one.
 */
public final class YodaPluginManager {

    private static final YodaPluginManager INSTANCE = new YodaPluginManager();

    /** Used until the host registers its own: production. */
    private static final YodaNetEnvPlugin DEFAULT_NET_ENV = new YodaNetEnvPlugin() {
        @Override
        public int getNetEnv() {
            return 1;
        }
    };

    private volatile YodaFingerPrintPlugin fingerPrintPlugin;
    private volatile YodaNetEnvPlugin netEnvPlugin;
    private volatile PluginFactory pluginFactory;

    private YodaPluginManager() {
    }

    public static YodaPluginManager getInstance() {
        return INSTANCE;
    }

    public void registerFingerPrintPlugin(YodaFingerPrintPlugin plugin) {
        fingerPrintPlugin = plugin;
    }

    /** The registered fingerprint plugin, or null when none was registered. */
    public YodaFingerPrintPlugin getFingerPrintPlugin() {
        return fingerPrintPlugin;
    }

    public void registerNetEnvPlugin(YodaNetEnvPlugin plugin) {
        netEnvPlugin = plugin;
    }

    public YodaNetEnvPlugin getNetEnvPlugin() {
        YodaNetEnvPlugin plugin = netEnvPlugin;
        return plugin != null ? plugin : DEFAULT_NET_ENV;
    }

    public void setPluginFactory(PluginFactory factory) {
        pluginFactory = factory;
    }

    /** Takes from the plugin factory, if one is set, each plugin the host has not registered. */
    public void init() {
        PluginFactory factory = pluginFactory;
        if (factory == null) {
            return;
        }
        if (netEnvPlugin == null) {
            netEnvPlugin = factory.createNetEnvPlugin();
        }
        if (fingerPrintPlugin == null) {
            fingerPrintPlugin = factory.createFingerPrintPlugin();
        }
    }

    /** Host of the verification pages (web pages, knb: in the app's web container), ending in "/". */
    public String getHost(boolean knb) {
        return getBaseUrl();
    }

    /** Base address of the verification pages for the net environment the host set. */
    public String getBaseUrl() {
        switch (getNetEnvPlugin().getNetEnv()) {
            case 2:
                return YodaConstants.testBaseUrl;
            case 3:
                return YodaConstants.baseUrlInfTest;
            case 4:
                return YodaConstants.devBaseUrl;
            default:
                return YodaConstants.baseUrl;
        }
    }
}
