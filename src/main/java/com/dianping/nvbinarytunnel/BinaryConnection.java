/*
 * A TLS connection that also holds a reference to the binary tunnel serving it. attach stores that
 * reference in a volatile field, so a tunnel set on one thread is visible to threads that read the
 * field later.
 */
package com.dianping.nvbinarytunnel;

import com.dianping.nvtlstunnel.TlsConnection;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.meituan.android.paladin.Paladin;

import java.net.SocketAddress;

public class BinaryConnection extends TlsConnection {

    static {
        Paladin.record(-4853573980770236203L);
    }

    // 隧道层服务端模型
    public volatile BinaryTunnel binaryTunnelKit;

    public BinaryConnection(ConnectionConfig kitConfig, SocketAddress socketAddress, SocketKitDelegate socketKitDelegate) {
        super(kitConfig, socketAddress, socketKitDelegate);
    }

    public void attach(BinaryTunnel binaryTunnelKit) {
        this.binaryTunnelKit = binaryTunnelKit;
    }
}
