/*
 * Process-wide static holder for session, user, app, device and token values, which are written
 * and read directly through its public fields. Each field is volatile, so a value written on one
 * thread is seen by later reads on other threads. The accessors read and write the same fields.
 */
package com.sankuai.wme.common.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DeviceInfo2 {

    static {
        Paladin.record(752709872512212312L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile String sessionId;
    public static volatile String userId;
    public static volatile String osVersion;
    public static volatile String appName;
    public static volatile String appVersion;
    public static volatile String deviceType;
    public static volatile String deviceVersion;
    public static volatile String token;
    public static volatile int appCode;

    public static String getSessionId() {
        return sessionId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        DeviceInfo2.token = token;
    }

}
