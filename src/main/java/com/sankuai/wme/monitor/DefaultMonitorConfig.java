/*
 * Answers every MonitorConfig query by calling a getter on the MetricsEnvironment singleton at
 * call time, so nothing is cached here and each value reflects the environment as it is when
 * asked.
 */
package com.sankuai.wme.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment;

public final class DefaultMonitorConfig implements MonitorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getAppVersion() {
        // Each method forwards to the environment getter written in its body, which can differ
        // from its own name: getAppVersion reads getAppId, getUuid reads getAppVersion and
        // getCityId reads getDeviceId.
        return MetricsEnvironment.getInstance().getAppId();
    }

    @Override
    public final String getChannel() {
        return MetricsEnvironment.getInstance().getEnvironmentKey();
    }

    @Override
    public final String getDeviceId() {
        return MetricsEnvironment.getInstance().getUserId();
    }

    @Override
    public final String getUuid() {
        return MetricsEnvironment.getInstance().getAppVersion();
    }

    @Override
    public final String getAppName() {
        return MetricsEnvironment.getInstance().getAppKey();
    }

    @Override
    public final String getCityId() {
        return MetricsEnvironment.getInstance().getDeviceId();
    }

    @Override
    public final String getPartialValue(String s, int i, int i1) {
        // The three arguments go unchanged to buildSignature, and its result is returned as the
        // partial value.
        return MetricsEnvironment.getInstance().buildSignature(s, i, i1);
    }

    @Override
    public final long getTimeOffset() {
        // The long values also come straight from the environment: the time offset is its launch
        // time, and further down the server time is its build number.
        return MetricsEnvironment.getInstance().getLaunchTime();
    }

    @Override
    public final String getUserId() {
        return MetricsEnvironment.getInstance().getChannel();
    }

    @Override
    public final long getServerTime() {
        return MetricsEnvironment.getInstance().getBuildNumber();
    }

}
