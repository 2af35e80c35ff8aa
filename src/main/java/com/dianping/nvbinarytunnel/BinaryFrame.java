/*
 * Holds one decoded tunnel frame: a type code, a channel id, the declared payload length, the
 * payload buffer and a timing figure. The constructor records the receive time, and
 * onFrameReceived stores nanoTime minus that value, which is only a true duration when the
 * timestamp came from System.nanoTime.
 */
package com.dianping.nvbinarytunnel;

import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;

public class BinaryFrame {
    static {
        Paladin.record(-4728172249954577855L);
    }

    public static final byte FRAME_TYPE_PING = 0;
    public static final byte FRAME_TYPE_REGISTER = 1;
    public static final byte FRAME_TYPE_DATA = 2;
    public static final byte FRAME_TYPE_CLOSE = 3;
    public static final byte FRAME_TYPE_ROUTER = 4;
    public static final byte FRAME_TYPE_DEV_INFO = 5;
    public static final byte FRAME_TYPE_OLD = -1;

    public byte type;
    public byte channelId;
    public int payloadLength;
    public ByteBuffer payload;

    // Monitor
    public final long receivedTimestamp;
    public long decryptElapse;

    public BinaryFrame(long receivedTimestamp) {
        this.receivedTimestamp = receivedTimestamp;
    }

    public void onFrameReceived() {
        decryptElapse = System.nanoTime() - receivedTimestamp;
    }
}
