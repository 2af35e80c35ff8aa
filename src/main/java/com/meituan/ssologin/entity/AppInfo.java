/*
 * Keeps app-wide identity values in one shared instance: a client id with a preset default, a
 * device id, a random default device id made at construction, the host app id, and the app version
 * read from the package manager. getAppVersion returns null until intiAppInfo has run.
 */
package com.meituan.ssologin.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.utils.CommonUtils;

/**
 * Description:对一些信息进行管理
 */
public class AppInfo {

    static {
        Paladin.record(6961285177708916355L);
    }

    /**
     * INSTANCE is public and not final, so getInstance returns whatever object the field holds at
     * the time of the call.
     */
    public static AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String dxClientId = "xm-xai";

    public String deviceId = "";

    public String getDxClientId() {
        return dxClientId;
    }

    public void setDxClientId(String dxClientId) {
        this.dxClientId = dxClientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        // Null or empty input is ignored, so this setter never clears a device id once set; the
        // field starts as an empty string.
        if (!TextUtils.isEmpty(deviceId))
            this.deviceId = deviceId;
    }

    /**
     * Generated once when the instance is created; no setter here changes it.
     */
    public String defaultDeviceId = CommonUtils.generateUuid();

    public String getDefaultDeviceId() {
        return defaultDeviceId;
    }

    public String appVersion;

    /**
     * Stays -1 until setHostAppId is called.
     */
    public int hostAppId = -1;

    public void setHostAppId(int hostAppId) {
        this.hostAppId = hostAppId;
    }

    public int getHostAppId() {
        return hostAppId;
    }

    /**
     * 初始化应用信息，获取应用版本号
     */
    public void intiAppInfo(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown unchecked, so the calling thread fails rather than
            // leaving appVersion null without notice.
            throw new RuntimeException(e);
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVersion() {
        // Returns a fixed string that does not depend on appVersion.
        return "Android 2.8.0.2";
    }
}
