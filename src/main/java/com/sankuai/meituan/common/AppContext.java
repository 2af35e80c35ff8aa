package com.sankuai.meituan.common;

import android.app.Application;

import com.sankuai.wme.common.AppEnv;

/**
 * AppEnv under the name the older application class uses; it is set up here with only the
 * environment type and flavor, everything else is read from AppEnv.
 */
public class AppContext extends AppEnv {

    /**
     * Must run before getApplicationContext or isDebug are used.
     */
    public static void init(Application application, int envType, int flavor) {
        AppEnv.application = application;
        AppEnv.envType = envType;
        AppEnv.flavor = flavor;
    }
}
