/*
 * Background task that initializes NVLinker with AppEnv.APP_ID, a fixed "0" argument, the app
 * version and a callback for union and city ids. getAppVersion prefers DeviceInfo2.appVersion,
 * falls back to the package manager's versionName, and returns null if both fail. getUnionId
 * prefers the session id, falls back to the device UUID, and returns "" instead of null.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.meituan.uuid.GetUUID;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.monitor.MonitorManager2;

import dianping.com.nvlinker.NVLinker;

/**
 * NvLinker 初始化
 */
public final class NVLinkerInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    public NVLinkerInitTask(final String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        final Context context = AppEnv.getAppContext();
        // The anonymous ILikner resolves the union id on each call. A session id set after startup
        // is therefore picked up later.
        NVLinker.init(context, AppEnv.APP_ID, "0", getAppVersion(context),
                new NVLinker.ILikner() {

                    @Override
                    public String getUnionID() {
                        return getUnionId(context);
                    }

                    @Override
                    public String getCityID() {
                        // City id is always "0".
                        return "0";
                    }
                 });
    }

    private static String getAppVersion(Context context) {
        if (!TextUtils.isEmpty(DeviceInfo2.appVersion)) {
            return DeviceInfo2.appVersion;
        }

        try {
            // Flags 0 request only basic package info. An exception is reported with an empty
            // message and falls through to the null return.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Exception e) {
            MonitorManager2.getInstance().reportException(e, "");
        }

        // A null version reaches NVLinker.init unchanged.
        return null;
    }

    /**
     * For example, an empty session id leads to a UUID lookup. If that also yields null or empty,
     * the method returns "".
     */
    public static String getUnionId(Context context) {
        String unionId;
        if (!TextUtils.isEmpty(DeviceInfo2.getSessionId())) {
            unionId = DeviceInfo2.getSessionId();
        } else {
            unionId = GetUUID.getInstance().getUUID(context);
        }

        return TextUtils.isEmpty(unionId) ? "" : unionId;
    }
}
