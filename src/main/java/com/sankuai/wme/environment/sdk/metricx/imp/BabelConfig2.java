/*
 * Launch configuration that runs BabelInitializer.init when invoked, reporting priority -2,
 * version code -2, channel "Babel", isEnabled false and a whitelist holding only "Horn".
 */
package com.sankuai.wme.environment.sdk.metricx.imp;

import android.app.Application;

import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.monitor.babel.BabelInitializer;

import java.util.ArrayList;
import java.util.List;

public class BabelConfig2 extends ProdLaunchConfig {

    @Override
    public void initialize(Application context) {
        BabelInitializer.init();
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "Babel";
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<String> getWhiteList() {
        // Builds a fresh list on each call, so a caller changing it affects no other caller.
        List<String> strings = new ArrayList<>();
        strings.add("Horn");
        return strings;
    }
}
