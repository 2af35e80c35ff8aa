package com.dianping.nvtunnelkit.kit;

import java.nio.ByteBuffer;

/**
 * One package to send on a tunnel connection: the bytes to write.
 */
public class SPackage {

    private ByteBuffer data;

    public SPackage(ByteBuffer data) {
        this.data = data;
    }

    public static SPackage from(ByteBuffer data) {
        return new SPackage(data);
    }

    public ByteBuffer data() {
        return data;
    }
}
