package com.meituan.msc.extern;

import android.content.Context;

/**
 * What the host tells the MSC engine about itself: its context, ids, version and environment.
 * The host hands one to {@link MSCEnvHelper#init(IEnvInfo)}.
 */
public interface IEnvInfo {

    Context getApplicationContext();

    String getUUID();

    String getUserID();

    String getChannel();

    String getAppID();

    String getAppVersionName();

    int getAppVersionCode();

    boolean isProdEnv();

    String getWXAppId();

    String getBuildNumber();

    String getAliasAppName();

    String getAppCode();

    String getAppName();

    String getKNBHostScheme();

    int getMobileAppId();

    /**
     * Whether meta info of inner (built-in) apps is reported; off unless the host turns it on.
     */
    default boolean enableInnerMetaInfo() {
        return false;
    }
}
