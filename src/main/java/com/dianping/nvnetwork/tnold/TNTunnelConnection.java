/*
 * Defines a concrete tunnel connection that passes its config and address to the base class and
 * uses an NIO-based socket.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.nio.NIOSocketImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.SocketAddress;

public class TNTunnelConnection extends TNBaseConnection {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5439468217128530809L);
    }

    public TNTunnelConnection(ConnectionConfig config, SocketAddress address) {
        // Each connection gets its own new NIOSocketImpl, so no socket object is shared between
        // instances.
        super(config, address, new NIOSocketImpl());
    }
}
