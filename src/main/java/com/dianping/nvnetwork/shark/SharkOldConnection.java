/*
 * Extends a tunnel connection so that each lifecycle event it handles is also reported to a
 * helper: connect success adds the connection, close removes it, and weight queries and pings
 * report a change. Each override runs the superclass logic first, then notifies.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.debug.NVDebugSharkConnInfo;
import com.dianping.nvnetwork.tnold.TNTunnelConnection;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.SocketAddress;

public class SharkOldConnection extends TNTunnelConnection implements SharkConnectionHelper.Callback{
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-4742361170433778802L);
    }

    /**
     * Receives this connection as its callback, so helper calls can reach back into it.
     */
    public final SharkConnectionHelper shark2Helper = new SharkConnectionHelper(this);

    public SharkOldConnection(ConnectionConfig config, SocketAddress address) {
        super(config, address);
    }

    @Override
    public double connectionWeight() {
        // Weight is computed before notifying, so the caller gets the superclass value unchanged.
        double res = super.connectionWeight();
        shark2Helper.onSharkConnChanged();
        return res;
    }

    @Override
    public void processPing() {
        super.processPing();
        shark2Helper.onSharkConnChanged();
    }

    @Override
    public void sendConnectSuccess() {
        super.sendConnectSuccess();
        shark2Helper.onSharkConnAdded();
    }

    @Override
    public void sendConnectClosed() {
        super.sendConnectClosed();
        // Removal is reported only after the superclass close handling finishes.
        shark2Helper.onSharkConnRemoved();
    }

    /**
     * Debug info comes from the helper, not from the tunnel connection itself.
     */
    public NVDebugSharkConnInfo sharkConnInfo() {
        return shark2Helper.sharkConnInfo();
    }
}
