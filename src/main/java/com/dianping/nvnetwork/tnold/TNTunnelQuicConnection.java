/*
 * Builds a tunnel connection over a socket from MQuicManager.quicSocket(), using a copy of the
 * caller's config that keeps the caller's tunnel key, and turns off the connection's own TLS right
 * after construction.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mquic.MQuicManager;

import java.net.SocketAddress;

/**
 * 创建Quic连接
 */
public class TNTunnelQuicConnection extends TNBaseConnection {

    static {
        Paladin.record(7728468363470547244L);
    }

    public TNTunnelQuicConnection(ConnectionConfig config, SocketAddress address) {
        super(transform(config), address, MQuicManager.quicSocket());
        //不走自定义加密逻辑
        setTlsEnable(false);
    }

    private static ConnectionConfig transform(ConnectionConfig config) {
        // Copies the caller's config through its builder and sets the tunnel key on the copy
        // explicitly, so changes to the copy do not touch the caller's config.
        ConnectionConfig connConfig = config.newBuilder().build();
        //沿用原配置的TunnelKey
        connConfig._setTunnelKey(config._getTunnelKey());
        return connConfig;
    }
}
