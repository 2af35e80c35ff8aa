package com.dianping.nvtunnelkit.kit;

/**
 * Supplies the server addresses a tunnel connects to; handed by the tunnel layers (TNBaseTunnel,
 * BinaryTunnel, TlsTunnel) down to the tunnel kit.
 */
public interface AddressDelegate {
}
