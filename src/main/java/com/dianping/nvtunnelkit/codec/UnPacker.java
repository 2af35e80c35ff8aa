package com.dianping.nvtunnelkit.codec;

import java.util.List;

/**
 * Turns a package received from the layer below (R) into zero or more packages of this layer (T)
 * for a connection C; id is the stream/channel the data belongs to. onCreate/onDestroy bracket the
 * connection's life, so per-connection parse state can be kept.
 */
public interface UnPacker<C, R, T> {

    void onCreate(C connection);

    void onDestroy(C connection);

    void unpack(C connection, int id, R r, List<T> out) throws Exception;

    /**
     * Supplies the unpacker of a layer (the tunnel adapters implement it through getUnPacker()).
     */
    interface Generator<C, R, T> {
        UnPacker<C, R, T> getUnPacker();
    }
}
