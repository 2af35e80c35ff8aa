/*
 * A QUIC connection built on TNBaseConnection, with TLS and hpack turned off and a socket and
 * config supplied by TNQuicHelper. It counts pings sent since the last data read. ping increments
 * the count and onDataRead resets it to zero. Once three pings have gone out with no read between
 * them, the next checkNeedPing throws IOException instead of deciding on a ping.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class TNTunnelQuicConnection extends TNBaseConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("4c9e0aea90c813b034af0d84e9b227a0");
    }

    /**
     * The number of pings sent since data was last read.
     */
    private AtomicInteger mPingSentCount;

    public TNTunnelQuicConnection(ConnectionConfig tunnelConfig, SocketAddress remoteAddress) {
        // The given config is passed through TNQuicHelper.transform before it reaches the
        // superclass.
        super(TNQuicHelper.transform(tunnelConfig), remoteAddress,
                TNQuicHelper.quicSocket());
        Object[] args = {tunnelConfig, remoteAddress};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "55a5c4a6a725d5d14efe4a9e67f272c1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "55a5c4a6a725d5d14efe4a9e67f272c1");
            return;
        }
        // Both are off here, unlike on the TCP connection.
        setTlsEnable(false);
        setHpackEnable(false);
        mPingSentCount = new AtomicInteger(0);
    }

    @Override
    public boolean checkNeedPing(long tmp) throws IOException {
        Object[] args = {Long.valueOf(tmp)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b37381819176f2e55e324612900cfc03",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b37381819176f2e55e324612900cfc03");
        }
        // For example, three pings with no read bring the count to 3, so the next check fails. A
        // single read in between brings it back to 0.
        if (mPingSentCount.get() >= 3) {
            throw new IOException("connection ping read timeout.");
        }
        return super.checkNeedPing(tmp);
    }

    @Override
    public void ping() throws IOException {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a09474ee368d8ef692c3a2de088517e6",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a09474ee368d8ef692c3a2de088517e6");
            return;
        }
        // The count is raised before the ping is sent, so a ping that throws is still counted.
        mPingSentCount.incrementAndGet();
        super.ping();
    }

    @Override
    public void onDataRead(int size) {
        Object[] args = {Integer.valueOf(size)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "69d3b47410962959ad4ecbdab6e92023",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "69d3b47410962959ad4ecbdab6e92023");
            return;
        }
        // A read of any size, including 0, clears the count.
        super.onDataRead(size);
        mPingSentCount.set(0);
    }
}
