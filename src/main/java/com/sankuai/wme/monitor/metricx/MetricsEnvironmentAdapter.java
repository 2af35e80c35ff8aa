/*
 * Supplies the values MetricX attaches to its reports by overriding each getter of
 * MetricX.AppEnvironment, and MetricxBootstrap installs it as the app environment. Each getter
 * forwards to one getter of the MetricsEnvironment singleton, except getBuildVersion, which reads
 * AppEnv. No value is cached: every call asks the source again, so a change there shows up in the
 * next report. The @AnyThread marks say MetricX may call any getter from any thread.
 */
package com.sankuai.wme.monitor.metricx;

import android.support.annotation.AnyThread;

import com.meituan.android.common.metricx.MetricX;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment;

public final class MetricsEnvironmentAdapter extends MetricX.AppEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1082352937301737486L);
    }

    @AnyThread
    @Override
    public final String getAppVersion() {
        return MetricsEnvironment.getInstance().getUserId();
    }

    @AnyThread
    @Override
    public final String getAppName() {
        return MetricsEnvironment.getInstance().getEnvironmentKey();
    }

    @AnyThread
    @Override
    public final String getBuildVersion() {
        // Concatenating with an empty string turns whatever AppEnv.getUiType returns into text, so
        // a UI type of 2 is reported as "2".
        return "" + AppEnv.getUiType();
    }

    @AnyThread
    @Override
    public final long getVersionCode() {
        return MetricsEnvironment.getInstance().getBuildNumber();
    }

    @AnyThread
    @Override
    public final String getToken() {
        return MetricsEnvironment.getInstance().getEnvironmentName();
    }

    @AnyThread
    @Override
    public final String getApkHash() {
        return MetricsEnvironment.getInstance().getDeviceId();
    }


    @AnyThread
    @Override
    public final String getChannel() {
        return MetricsEnvironment.getInstance().getAppKey();
    }

    @AnyThread
    @Override
    public final String getUuid() {
        return MetricsEnvironment.getInstance().getAppVersion();
    }

    @AnyThread
    @Override
    public final String getUserId() {
        return MetricsEnvironment.getInstance().getChannel();
    }

    @AnyThread
    @Override
    public final long getCityId() {
        return MetricsEnvironment.getInstance().getLaunchTime();
    }
}
