package com.meituan.msc.modules.preload;

import com.meituan.msc.lib.interfaces.Callback2;

/**
 * The remote (Horn) switches of runtime preloading.
 */
public class MSCHornPreloadConfig extends Callback2<MSCHornPreloadConfig.Config> {

    public static volatile MSCHornPreloadConfig instance;

    public static MSCHornPreloadConfig getInstance() {
        if (instance == null) {
            synchronized (MSCHornPreloadConfig.class) {
                if (instance == null) {
                    instance = new MSCHornPreloadConfig();
                }
            }
        }
        return instance;
    }

    public MSCHornPreloadConfig() {
        super("msc_preload", Config.class);
    }

    public static class Config {
        /**
         * How many apps may have a business-preloaded runtime at once.
         */
        public int preloadAppLimitCount = 1;
        /** Turns off pre-parsing the first page's css while the container starts. */
        public boolean disableCssPreParse;
        /** Skips the css pre-parse without logging it. */
        public boolean skipCssPreParse;
        /** Apps whose packages are left out of the batch update check. */
        public String[] disableUpdateAppIds;
    }

    public static boolean disableCssPreParse() {
        return getInstance().config.disableCssPreParse;
    }

    public static boolean skipCssPreParse() {
        return getInstance().config.skipCssPreParse;
    }

    /** Whether the app's package may be checked for updates in a batch (it is not switched off). */
    public static boolean isSupportUpdate(String appId) {
        String[] disabled = getInstance().config.disableUpdateAppIds;
        return disabled == null || !java.util.Arrays.asList(disabled).contains(appId);
    }
}
