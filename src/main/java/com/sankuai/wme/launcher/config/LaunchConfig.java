/*
 * Contract for a launch configuration: channel name, priority, version code, an optional
 * whitelist, and the enabled and restricted flags.
 */
package com.sankuai.wme.launcher.config;

import java.util.List;

public interface LaunchConfig {

    String getChannelName();

    int getPriority();

    int getVersionCode();

    List<String> getWhiteList();

    boolean isEnabled();

    public boolean isRestricted();
}
