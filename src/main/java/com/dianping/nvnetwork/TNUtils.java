package com.dianping.nvnetwork;

import java.io.ByteArrayOutputStream;

/**
 * Variable-length integers of the shark (TN) frame: 7 bits per byte, lowest group first, the high
 * bit set on every byte but the last (the same scheme as BinaryUtil.encodeVaryLength; TNFrameParser
 * collects the bytes up to the one without the high bit).
 */
public class TNUtils {

    public static byte[] encodeVariableLen(int value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(4);
        do {
            int b = value & 0x7F;
            value >>>= 7;
            if (value != 0) {
                b |= 0x80;
            }
            out.write(b);
        } while (value != 0);
        return out.toByteArray();
    }

    public static int decodeVariableLen(byte[] bytes) {
        int value = 0;
        int shift = 0;
        for (byte b : bytes) {
            value |= (b & 0x7F) << shift;
            shift += 7;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }
}
