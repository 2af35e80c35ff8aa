package com.meituan.mmp.main;

import android.content.Context;

/**
 * What the host app tells the mini-program runtime about itself.
 */
public interface IEnvInfo {
    String getAppName();

    Context getApplicationContext();

    boolean isProdEnv();

    int getMobileAppId();

    String getWXAppId();

    String getAppVersionName();

    int getAppVersionCode();

    String getAppID();

    String getAppCode();

    String getUUID();

    String getUserID();

    String getChannel();
}
