/*
 * Packs TNRequest objects into BinarySPackage objects, keeping one ProtocolDataGenerator per
 * connection in a concurrent map. onCreate registers a TCP or UDP generator according to the
 * connection's class, onDestroy drops it, and pack looks it up to build the bytes. onCreate must
 * therefore run for a connection before pack, or pack throws. Each TCP connection gets its own
 * TNTcpCompressManager, so its hpack encoder and disabled flag apply to that connection alone.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinarySPackage;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvtunnelkit.codec.Packer;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TNTunnelPacker<C extends TNBaseConnection> implements Packer<C, TNRequest, BinarySPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("5b2ea6e1f27a0b970e6b6c79ae22b606");
    }


    /**
     * A ConcurrentHashMap, so a null connection makes put, get and remove throw.
     */
    private Map<C, ProtocolDataGenerator> connCompressMap;
    private TNTunnel<C> tunnel;

    public TNTunnelPacker(TNTunnel<C> tunnel) {
        Object[] args = {tunnel};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "72d9458cbe1290dc13e542e5e5701277",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "72d9458cbe1290dc13e542e5e5701277");
            return;
        }
        connCompressMap = new ConcurrentHashMap<>();
        this.tunnel = tunnel;
    }

    @Override
    public void onCreate(C connection) {
        Object[] args = {connection};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be938a6f09ea903dde337349420c1d18",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "be938a6f09ea903dde337349420c1d18");
            return;
        }
        // A repeated onCreate keeps the existing generator and its state.
        if (connCompressMap.containsKey(connection)) {
            return;
        }

        // Any other connection type gets no entry, so a later pack call on it throws.
        if (connection instanceof TNTunnelTcpConnection) {
            connCompressMap.put(connection, new TNTcpCompressManager<>(tunnel));
        } else if (connection instanceof TNTunnelQuicConnection) {
            connCompressMap.put(connection, new TNUdpCompressManager());
        }
    }

    @Override
    public void onDestroy(C connection) {
        Object[] args = {connection};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "030f60e05e9cc62de18c1cdf907a34a0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "030f60e05e9cc62de18c1cdf907a34a0");
            return;
        }
        connCompressMap.remove(connection);
    }

    @Override
    public BinarySPackage pack(C connection, TNRequest request) throws Exception {
        Object[] args = {connection, request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73457ae567ef1a125c3b86ba2c32a1ed",
                6917529027641081856L)) {
            return (BinarySPackage) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "73457ae567ef1a125c3b86ba2c32a1ed");
        }
        // Non-HTTP requests are rejected before any generator lookup.
        if (!request.isHttp) {
            throw new Exception("Unknown app protocol.");
        }
        return BinarySPackage.from(encapsulateTNLayerFrame(connection, request));
    }

    private ByteBuffer encapsulateTNLayerFrame(C connection, TNRequest request) throws Exception {
        Object[] args = {connection, request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7e3fd92b230b7ad6797e8364056d4a6f",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7e3fd92b230b7ad6797e8364056d4a6f");
        }
        // The entry is null if onCreate never ran, if onDestroy already removed it, or if the
        // connection type is unsupported.
        ProtocolDataGenerator dataGenerator = connCompressMap.get(connection);
        if (dataGenerator == null) {
            throw new Exception("create tn frame failed");
        }
        return dataGenerator.buildAndGetSharkProtocolData(request);
    }

}
