package com.sankuai.waimai.alita.platform.init;

import android.content.Context;
import android.os.Build;

import com.meituan.uuid.GetUUID;
import com.sankuai.waimai.alita.platform.AlitaPlatform;

/**
 * App and device facts for request parameters: the app's name and version come from the
 * IGlobalConfig handed to AlitaPlatform.init, the rest from the device. Values the host has not
 * given are null.
 */
public final class AppInfoProvider {
    public static final String DEVICE_TYPE = Build.MODEL;

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public String dpid;
    public String unionId;

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    private static IGlobalConfig globalConfig() {
        InitConfig config = AlitaPlatform.getInstance().initConfig;
        return config != null ? config.globalConfig : null;
    }

    public String getAppName() {
        IGlobalConfig config = globalConfig();
        return config != null ? config.getAppName() : null;
    }

    public String getAppVersion() {
        IGlobalConfig config = globalConfig();
        return config != null ? config.getAppVersion() : null;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getUuid() {
        Context context = AlitaPlatform.getInstance().context;
        return context != null ? GetUUID.getInstance().getUUID(context) : null;
    }

    public String getDpid() {
        return dpid;
    }

    public String getUnionId() {
        return unionId;
    }
}
