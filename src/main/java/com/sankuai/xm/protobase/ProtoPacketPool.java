/*
 * Reuses 65536-byte buffers per thread. Each thread has its own queue: getFreePacket() takes a
 * queued buffer or allocates a new one, and freePacket() puts a buffer back. A buffer freed on one
 * thread is only handed out again on that thread.
 */
package com.sankuai.xm.protobase;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ProtoPacketPool {
    private static ProtoPacketPool instance = new ProtoPacketPool();

    public static ProtoPacketPool getInstance() {
        return instance;
    }

    private ThreadLocal<Queue<byte[]>> packets;

    public ProtoPacketPool() {
        packets = new ThreadLocal<Queue<byte[]>>() {
            @Override
            public Queue<byte[]> initialValue() {
                return new LinkedBlockingQueue<byte[]>();
            }
        };
    }

    /**
     * A reused buffer is returned as it is, so it can still hold bytes from its last use. The null
     * check after poll() makes sure a buffer is always returned.
     */
    public byte[] getFreePacket() {
        byte[] buffer = null;
        if (packets.get().size() == 0) {
            buffer = new byte[65536];
        } else {
            buffer = packets.get().poll();
        }
        if (buffer == null) {
            buffer = new byte[65536];
        }
        return buffer;
    }

    public void freePacket(byte[] buffer) {
        if (buffer == null) {
            return;
        }
        // Once 1024 buffers are queued, further buffers are not kept and are left for the garbage
        // collector.
        if (packets.get().size() < 1024) {
            packets.get().offer(buffer);
        }
    }

    public int getPoolSize() {
        return packets.get().size();
    }
}
