// Stand-in for Dianping's load-balance service (nvlbservice) tunnel kinds (outside code no registry serves; not the original).
package com.dianping.nvlbservice;

public enum TunnelType {
    SHARK, QUIC, PIKE, PIKE_IPV6
}
