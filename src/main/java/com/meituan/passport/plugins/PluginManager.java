package com.meituan.passport.plugins;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.utils.LogUtils3;

/**
 * Holds the plugins the host app registers with passport.
 */
public final class PluginManager {
    private static volatile PluginManager instance;

    public volatile LoginPlugin loginPlugin;
    public volatile LoginEntryStyle loginEntryStyle;
    /** Per-operator one-key login entries the host registers; operatorHook is the one in use. */
    public volatile LoginEntryStyle mobileOperatorHook;
    public volatile LoginEntryStyle telecomOperatorHook;
    public volatile LoginEntryStyle unicomOperatorHook;
    public volatile LoginEntryStyle operatorHook;
    /** Set by the host app; null when it tells no login source. */
    public volatile SourceProvider sourceProvider;

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /** The host may replace it; until then the environment is production (1). */
    public volatile EnvironmentPlugin environmentPlugin = new EnvironmentPlugin() {
        @Override
        public int getEnvironment() {
            return 1;
        }
    };

    /** Set by the host app; null until registered. */
    public volatile HttpClientPlugin httpClientPlugin;

    public void registerHttpClientConfig(HttpClientPlugin plugin) {
        this.httpClientPlugin = plugin;
    }

    /** Set by the host app; null until registered. */
    public volatile FingerprintPlugin fingerprintPlugin;

    public void registerFingerprintPlugin(FingerprintPlugin plugin) {
        this.fingerprintPlugin = plugin;
    }

    /** Loads the images of the passport pages; the host may replace it. */
    public volatile ImageDownloadPlugin imageLoader = new ImageDownloadPlugin();

    public ImageDownloadPlugin getImageLoader() {
        return imageLoader;
    }

    public HttpClientPlugin getHttpClientPlugin() {
        return httpClientPlugin;
    }

    public EnvironmentPlugin getEnvironmentPlugin() {
        return environmentPlugin;
    }

    public LoginEntryStyle getMobileOperatorHook() {
        return mobileOperatorHook;
    }

    public LoginEntryStyle getTelecomOperatorHook() {
        return telecomOperatorHook;
    }

    public LoginEntryStyle getUnicomOperatorHook() {
        return unicomOperatorHook;
    }

    public LoginEntryStyle getOperatorHook() {
        return operatorHook;
    }

    public void setOperatorHook(LoginEntryStyle operatorHook) {
        this.operatorHook = operatorHook;
    }

    /** Logs the recommend login switches (multi-account and single-account) as they stand. */
    public void checkRecommendLoginAb() {
        LogUtils3.log("PluginManager.checkRecommendLoginAb", "multi disabled = " + PassportConfig.isMultiRecommendLoginDisabled()
                + ", single disabled = " + PassportConfig.isSingleRecommendLoginDisabled(), "");
    }
}
