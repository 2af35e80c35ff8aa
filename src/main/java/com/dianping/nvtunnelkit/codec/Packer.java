package com.dianping.nvtunnelkit.codec;

/**
 * Turns a package of one tunnel layer (S) into the package of the layer below (T) for a
 * connection C. onCreate/onDestroy bracket the connection's life, so per-connection state can be
 * kept.
 */
public interface Packer<C, S, T> {

    void onCreate(C connection);

    void onDestroy(C connection);

    T pack(C connection, S s) throws Exception;

    /**
     * Supplies the packer of a layer (the tunnel adapters implement it through getPacker()).
     */
    interface Generator<C, S, T> {
        Packer<C, S, T> getPacker();
    }
}
