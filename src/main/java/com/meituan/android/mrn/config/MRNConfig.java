// Stand-in for MRN's MRNConfig (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

/**
 * The host app's identity (app name, version, channel, MRN version...) as the debug pages read it.
 */
public class MRNConfig {

    public static AppConfig getAppConfig() {
        return AppConfigProvider.getConfig();
    }

    public static AppConfig getInstance() {
        return AppConfigProvider.getConfig();
    }
}
