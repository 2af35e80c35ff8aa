/*
 * Immutable pair of host and optional tunnel name describing one live tunnel.
 */
package com.dianping.sdk.pike.service.live;

import com.dianping.nvtunnelkit.utils.StringUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 隧道建立时所需要的配置信息
 */
public class PikeLiveTunnelConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8479300055999037328L);
    }

    public final String host;
    public final String tunnelName;

    public PikeLiveTunnelConfig(String host, String tunnelName) {
        // The host is the key under which PikeLiveTunnelManager stores the tunnel, so an empty one
        // is rejected here; tunnelName may be empty and then defaults to pike-live.
        if (StringUtils.isEmpty(host)) {
            throw new IllegalArgumentException("host is null or empty");
        }
        this.host = host;
        this.tunnelName = tunnelName;
    }

    public String getHost() {
        return host;
    }

    public String getTunnelName() {
        return tunnelName;
    }

}
