/*
 * Chooses the yoda unlock address for the current environment: 2 selects the staging host and 3
 * the test host, both over plain http, while any other value keeps the production https address.
 */
package com.meituan.passport.api.webapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.plugins.PluginManager;

/**
 * 解锁yoda地址
 */
public final class YodaUnlockUrl {
    public static final String prodHost = "passport.example";

    public static final String stagingHost = "passport-staging.example";

    public static final String testHost = "passport-test.example";

    public static final String yodaUnlockUrl = "https://passport.example/useraccount/new/unlock/yoda";

    public static final String httpPrefix = "http://";

    public static final String httpsPrefix = "https://";

    static {
        Paladin.record(-4497149757793084385L);
    }


    public static String getUnlockUrl() {
        switch (PluginManager.getInstance().getEnvironmentPlugin().getEnvironment()) {
            case 2:
                return yodaUnlockUrl.replace(prodHost, stagingHost).replace(httpsPrefix, httpPrefix);
            case 3:
                return yodaUnlockUrl.replace(prodHost, testHost).replace(httpsPrefix, httpPrefix);
            default:
                return yodaUnlockUrl;
        }
    }
}
