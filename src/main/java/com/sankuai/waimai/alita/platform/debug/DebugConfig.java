package com.sankuai.waimai.alita.platform.debug;

/** Debug switches of the Alita platform, supplied by the host. */
public interface DebugConfig {
    boolean isDebugDisabled();

    boolean isMockEnabled();

    boolean isDebugToolEnabled();

    boolean isHornDevelop();
}
