package com.sankuai.xm.login.net.mempool.heap;

import com.sankuai.xm.login.net.mempool.base.TiBuffer;

import java.nio.ByteBuffer;

/**
 * A byte buffer of the network layer kept on the Java heap: the bytes of one received or sent
 * packet, read and written at absolute indices.
 */
public class TiHeapByteBuffer extends TiBuffer<ByteBuffer> {
    private final ByteBuffer mBuffer;

    public TiHeapByteBuffer(int capacity) {
        mBuffer = ByteBuffer.allocate(capacity);
    }

    public TiHeapByteBuffer(byte[] data) {
        mBuffer = ByteBuffer.wrap(data);
    }

    public int remaining() {
        return mBuffer.remaining();
    }

    public byte get(int index) {
        return mBuffer.get(index);
    }

    public void put(int index, byte b) {
        mBuffer.put(index, b);
    }

    @Override
    public byte _get(int index) {
        return get(index);
    }

    @Override
    public void _put(int index, byte value) {
        put(index, value);
    }
}
