/* Stand-in for the crash-reporting SDK's configuration (outside code, not served by a registry;
 * not the original): the values the app supplies to the reporter, each with an empty default. */
package com.meituan.crashreporter;

import com.meituan.crashreporter.crash.CrashReportStrategy;
import com.meituan.snare.SnareConfig;

/**
 * What the app tells the crash reporter about itself; subclasses override what they know.
 */
public abstract class CrashReporterConfig {

    public String getToken() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getEnvironmentKey() {
        return "";
    }

    public SnareConfig getSnareConfig() {
        return new SnareConfig();
    }

    /**
     * Null reports every crash.
     */
    public CrashReportStrategy getCrashStrategy() {
        return null;
    }

    public String getPackageName() {
        return "";
    }

    /**
     * Text appended to each report.
     */
    public String getExtraInfo() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public long getLaunchTime() {
        return 0L;
    }

    public String getAppKey() {
        return "";
    }
}
