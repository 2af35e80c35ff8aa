package com.sankuai.wme.host;

import com.sankuai.meituan.shell.sdk.network.HostManager;

/**
 * Host of the H5 pages, read through the app's HostManager.
 */
public final class H5HostHelper {
    private static final HostManager HOST_MANAGER = new HostManager();

    public static String getH5Host() {
        return HOST_MANAGER.getH5Host();
    }
}
