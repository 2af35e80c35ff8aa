/*
 * Production launch step that starts PrivacyManager with a provider of environment type, app
 * version name and session id, then sets a fixed monitor config for PrivacyMonitor. Environment
 * type and version come from AppEnvironmentBase, and the session id comes from DeviceInfo2. In
 * debug mode it then clears PermissionManager's checkEnabled flag, after the other setup.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.impl.PrivacyManager;
import com.meituan.android.privacy.impl.monitor.MonitorConfig;
import com.meituan.android.privacy.impl.monitor.PrivacyMonitor;
import com.meituan.android.privacy.impl.permission.PermissionManager;
import com.meituan.android.privacy.interfaces.PrivacyEnvProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;

public class PrivacyConfig extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7791856486477526138L);
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "Privacy";
    }

    @Override
    public void initialize(Application application) {
        // The provider answers on each call, so it reports the AppEnvironmentBase values current
        // when PrivacyManager asks, not those at init.
        PrivacyManager.init(AppEnv.getApplication(), new PrivacyEnvProvider() {

            @Override
            public int getEnvironmentType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "490c43c86036f332d07aa51e4772ffc2", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "490c43c86036f332d07aa51e4772ffc2");
                }
                return AppEnvironmentBase.getInstance().getEnvironmentType();
            }

            @Override
            public String getAppVersion() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "799da146e6fd110716866d31d185f2da", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "799da146e6fd110716866d31d185f2da");
                }
                return AppEnvironmentBase.getInstance().getAppVersionName();
            }

            @Override
            public String getSessionId() {
                // Read straight from the static field on every call, with no PatchProxy check,
                // unlike the two methods above.
                return DeviceInfo2.sessionId;
            }
        });
        // The monitor config is the same in every environment: monitoring and reporting on,
        // logging off.
        PrivacyMonitor.setConfig(new MonitorConfig() {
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

        // Only in debug mode is the field written here; otherwise checkEnabled keeps whatever
        // value PermissionManager gives it.
        if (AppEnv.isDebugMode()) {
            PermissionManager.getInstance().checkEnabled = false;
        }
    }
}
