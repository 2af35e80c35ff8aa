package com.meituan.epassport.network;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class RestfulApiModule {
    public static final String BETA_URL = "http://beta.login.example";
    public static final String DEV_URL = "http://api.dev.login.example";
    public static final String RELEASE_URL = "https://login.example";
    private static String URL;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f6cb79a462fccd4477882b795cfbd257");
        // RELEASE_URL is the default until setBetaEnv is called; URL is static, so the last call
        // wins for the whole process.
        URL = RELEASE_URL;
    }

    public static void setBetaEnv(boolean betaEnv) {
        if (betaEnv) {
            URL = DEV_URL;
        } else {
            URL = RELEASE_URL;
        }
    }
}
