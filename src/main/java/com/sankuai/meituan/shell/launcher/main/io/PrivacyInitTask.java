/*
 * Background launch task for privacy setup. It registers the application with the privacy library,
 * supplying the launcher icon resource, the string "waimai_e" and the app version. In debug mode
 * it sets PermissionManager's checkEnabled to false. It then installs a PrivacyMonitor config.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;

@Deprecated
public final class PrivacyInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    private PrivacyInitTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application app) {
        com.meituan.android.privacy.impl.d.a(AppEnv.getApplication(), new com.meituan.android.privacy.interfaces.z() {
            @Override
            public int a() {
                return R.drawable.ic_launcher;
            }

            @Override
            public String b() {
                return "waimai_e";
            }

            @Override
            public String c() {
                return DeviceInfo2.appVersion;
            }
        });
        // Only debug builds change checkEnabled; other builds leave PermissionManager's value as
        // it was.
        if (AppEnv.isDebugMode()) {
            com.meituan.android.privacy.impl.permission.PermissionManager.getInstance().checkEnabled = false;
        }

        // Fixed answers whatever the build mode: monitoring and reporting on, logging off.
        com.meituan.android.privacy.impl.monitor.PrivacyMonitor.setConfig(new com.meituan.android.privacy.impl.monitor.MonitorConfig() {
            @Override
            public boolean isMonitorEnabled() {
                return true;
            }

            @Override
            public boolean isReportEnabled() {
                return true;
            }

            @Override
            public boolean isLogEnabled() {
                return false;
            }
        });
    }
}
