package com.sankuai.xm.login.net.mempool.base;

/**
 * A byte buffer of the network layer over a backing store of type T, read and written one byte
 * at an absolute index (see BitUtils for multi-byte values).
 */
public abstract class TiBuffer<T> {

    public abstract byte _get(int index);

    public abstract void _put(int index, byte value);
}
