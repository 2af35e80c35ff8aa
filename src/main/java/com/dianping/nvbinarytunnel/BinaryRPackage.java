/*
 * A received data package that carries two monitoring figures: the receive timestamp and the
 * decrypt elapse time. The one-argument constructor sets both figures to zero. from is a static
 * factory that forwards all three values to the full constructor, and the getters return the
 * fields unchanged.
 */
package com.dianping.nvbinarytunnel;

import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;

public class BinaryRPackage {
    static {
        Paladin.record(-2364691188271633881L);
    }

    public ByteBuffer data;

    // Monitor
    public long receivedTimestamp;
    public long decryptElapse;

    public BinaryRPackage(ByteBuffer data) {
        this(data, 0, 0);
    }

    public BinaryRPackage(ByteBuffer data, long receivedTimestamp, long decryptElapse) {
        this.data = data;
        this.receivedTimestamp = receivedTimestamp;
        this.decryptElapse = decryptElapse;
    }

    public static BinaryRPackage from(ByteBuffer dataBuffer, long receivedTimestamp, long decryptElapse) {
        return new BinaryRPackage(dataBuffer, receivedTimestamp, decryptElapse);
    }

    public ByteBuffer data() {
        return data;
    }

    public long getReceivedTimestamp() {
        return receivedTimestamp;
    }

    public long getDecryptElapse() {
        return decryptElapse;
    }
}
