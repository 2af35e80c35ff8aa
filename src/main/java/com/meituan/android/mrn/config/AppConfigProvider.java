// Stand-in for MRN's AppConfigProvider (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNLauncherFactory;

/**
 * Hands out the host app's identity: the AppInfo2 given to the MRN launcher, else the one the host
 * registered with the service loader.
 */
public class AppConfigProvider {

    public static AppConfig getConfig() {
        MRNLauncher launcher = MRNLauncherFactory.getLauncher();
        AppInfo2 info = launcher != null ? launcher.getAppProvider() : null;
        return new AppConfig(info != null ? info : AppInfoProvider.getAppInfo());
    }

    public static AppConfig getInstance() {
        return getConfig();
    }
}
