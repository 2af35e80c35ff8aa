// Stand-in for Dianping's load-balance service (nvlbservice) endpoint (outside code no registry serves; not the original).
package com.dianping.nvlbservice;

import java.net.SocketAddress;

/**
 * One endpoint the service hands out for a tunnel.
 */
public class IPModel {
    private final SocketAddress address;

    public IPModel(SocketAddress address) {
        this.address = address;
    }

    public SocketAddress getAddress() {
        return address;
    }
}
