/*
 * Builds the success-page and bind-phone addresses. Each getter asks the environment plugin for
 * the current environment; when it reports 3, the production host is swapped for the test host and
 * https becomes http. Any other value returns the constant unchanged.
 */
package com.meituan.passport.api.webapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.plugins.PluginManager;

public final class WebUrls {
    public static final String prodHost = "passport.example";

    public static final String testHost = "passport-test.example";

    public static final String successUrl = "https://passport.example/useraccount/new/unlock/success";

    public static final String httpPrefix = "http://";

    public static final String httpsPrefix = "https://";

    public static final String bindPhoneUrl = "https://account.example/user/bind-phone";

    public static final String bindPhoneProdHost = "account.example";

    public static final String bindPhoneTestHost = "account-test.example";

    static {
        Paladin.record(-9061093658129111853L);
    }

    public static String getSuccessUrl() {
        if (PluginManager.getInstance().getEnvironmentPlugin().getEnvironment() == 3) {
            return successUrl.replace(prodHost, testHost).replace(httpsPrefix, httpPrefix);
        }
        return successUrl;
    }

    public static String getBindPhoneUrl() {
        if (PluginManager.getInstance().getEnvironmentPlugin().getEnvironment() == 3) {
            return bindPhoneUrl.replace(bindPhoneProdHost, bindPhoneTestHost).replace(httpsPrefix, httpPrefix);
        }
        return bindPhoneUrl;
    }
}
