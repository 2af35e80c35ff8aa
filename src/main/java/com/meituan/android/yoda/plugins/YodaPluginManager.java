package com.meituan.android.yoda.plugins;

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
}
