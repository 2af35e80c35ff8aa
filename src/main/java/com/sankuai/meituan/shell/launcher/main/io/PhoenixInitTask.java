/*
 * Background launch task that initializes PhoenixConfig with the application, the app name
 * "waimaib" and the config name held in the constants below.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.sankuai.wme.common.AppEnv;

public final class PhoenixInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    public static final String appName = "waimaib";
    public static final String configName = "wmb_phoenix_android_config";
    public PhoenixInitTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application app) {
        com.meituan.phoenix.PhoenixConfig.init(AppEnv.getApplication(), appName, configName);
    }
}
