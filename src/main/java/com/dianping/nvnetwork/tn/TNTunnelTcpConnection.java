/*
 * A TCP connection on TNBaseConnection that uses an NIOSocketImpl socket and turns both hpack and
 * TLS on. Unlike the other classes here, its constructor has no PatchProxy check.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.nio.NIOSocketImpl;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.SocketAddress;

public class TNTunnelTcpConnection extends TNBaseConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("7cbde6a8f81358aab79d2f674ca79605");
    }

    public TNTunnelTcpConnection(ConnectionConfig tunnelConfig, SocketAddress remoteAddress) {
        super(tunnelConfig, remoteAddress, new NIOSocketImpl());
        setHpackEnable(true);
        setTlsEnable(true);
    }

}
