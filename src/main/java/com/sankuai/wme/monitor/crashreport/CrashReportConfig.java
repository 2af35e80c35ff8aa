/*
 * Configures the crash reporter, with most getters passing through values from the
 * MetricsEnvironment singleton or AppEnv. The crash strategy ties each report decision to
 * crash-protection counters. needReport stores the crash message and two counts in three static
 * fields, and getExtraInfo appends a signature built from whatever those fields last held. These
 * fields are therefore the state shared between the strategy and the report extras.
 */
package com.sankuai.wme.monitor.crashreport;

import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashReporterConfig;
import com.meituan.crashreporter.crash.CrashReportStrategy;
import com.meituan.snare.SnareConfig;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment;
import com.sankuai.wme.monitor.CrashProtectStrategy;
import com.sankuai.wme.monitor.CrashProtector;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import lombok.Getter;
import lombok.Setter;

public final class CrashReportConfig extends CrashReporterConfig {

    static {
        Paladin.record(-2117569480445052879L);
    }

    @Override
    public String getToken() {
        // 环境名称，上报数据时候环境信息
        return MetricsEnvironment.getInstance().getEnvironmentName();
    }

    @Override
    public String getAppVersion() {
        return MetricsEnvironment.getInstance().getAppVersion();
    }

    @Override
    public String getEnvironmentKey() {
        return MetricsEnvironment.getInstance().getEnvironmentKey();
    }

    @Override
    public SnareConfig getSnareConfig() {
        SnareConfig snareConfig = new SnareConfig();
        // Debug is only ever switched on here, so outside debug mode the SnareConfig keeps its
        // default setting.
        if (AppEnv.isDebugMode()) {
            snareConfig.debug = true;
        }
        return snareConfig;
    }

    @Override
    public CrashReportStrategy getCrashStrategy() {
        return new CrashProtectStrategy() {
            @Override
            public boolean needReport(final String crashMsg, final boolean expected) {
                strategyName = crashMsg;
                // In the web process the protection count is not updated, so currentCrashCount
                // keeps its previous value, which is 0 if it was never set.
                if (!MultiProcessUtils.isWebProcess()) {
                    currentCrashCount = CrashProtector.handleCrashProtection();
                }
                // The parent strategy makes the decision, and its reportCount is copied afterwards
                // so the stored count reflects this call.
                boolean needReport = super.needReport(crashMsg, expected);
                strategyCrashCount = super.reportCount;
                AppLogger.logInfo("crash_protected", "needReport:" + needReport
                        + " currentCrashCount:" + currentCrashCount
                        + " sCurrentStrategyCrashCount:" + strategyCrashCount
                        + " crashMsg: " + crashMsg);
                return needReport;
            }
        };
    }

    @Override
    public String getPackageName() {
        return AppEnv.getExpectedPackage();
    }

    @Override
    public String getExtraInfo() {
        // The static fields are read at call time, so strategyName is null and both counts are 0
        // if needReport has not yet run.
        return super.getExtraInfo() + MetricsEnvironment.getInstance().buildSignature(strategyName, currentCrashCount, strategyCrashCount);
    }

    @Override
    public String getDeviceId() {
        return MetricsEnvironment.getInstance().getDeviceId();
    }

    @Override
    public String getChannel() {
        return MetricsEnvironment.getInstance().getChannel();
    }

    @Override
    public long getLaunchTime() {
        return MetricsEnvironment.getInstance().getLaunchTime();
    }

    @Override
    public String getAppKey() {
        return MetricsEnvironment.getInstance().getAppKey();
    }

    private boolean isKoomEnabled() {
        return SpManager.getInstance().getBoolean("wmbKoomEnable", false);
    }

    /**
     * These static fields are shared by every instance, and Lombok generates static accessors for
     * them.
     */
    @Getter
    @Setter
    public static int currentCrashCount = 0;
    @Getter
    @Setter
    public static int strategyCrashCount = 0;
    @Setter
    public static String strategyName;

}
