/*
 * Launch configuration that initialises MonitorManager2 with the application context from AppEnv
 * and the flag true, reporting priority -2, version code -1, channel "Metrics", isEnabled false
 * and a whitelist holding only "Horn".
 */
package com.sankuai.wme.environment.sdk.metricx.imp;

import android.app.Application;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.monitor.MonitorManager2;

import java.util.ArrayList;
import java.util.List;

public class MetricsConfig extends ProdLaunchConfig {

    @Override
    public void initialize(final Application context) {
        MonitorManager2.getInstance().init(AppEnv.getAppContext(), true);
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "Metrics";
    }

    @Override
    public int getVersionCode() {
        return -1;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<String> getWhiteList() {
        // A new list is built on every call, so callers can change it without touching the list
        // another call returns.
        List<String> strings = new ArrayList<>();
        strings.add("Horn");
        return strings;
    }
}
