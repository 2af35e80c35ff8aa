package com.meituan.doraemon.sdk.launcher.check;

import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.MCEnviroment;

/**
 * Start-up check that the host app supplied what the mini-app container needs; missing pieces
 * are logged.
 */
public class MCLauncherCheck {
    private static final String TAG = "MCLauncherCheck";

    public void checkInject() {
        if (MCEnviroment.getAppContext() == null) {
            MCLog.logan(TAG, "appContext未注入");
        }
        if (MCEnviroment.getCallFactory() == null) {
            MCLog.logan(TAG, "CallFactory未注入");
        }
        if (MCEnviroment.getMApiService() == null) {
            MCLog.logan(TAG, "MApiService未注入");
        }
    }
}
