package com.meituan.dio.utils;

import java.nio.ByteBuffer;

/**
 * XORs archive bytes with a one-byte key; applying it twice gives the bytes back.
 */
public final class XorCipher {

    private XorCipher() {
    }

    /**
     * Returns a new array holding data XORed with key; data is left as it is.
     */
    public static byte[] xor(byte[] data, byte key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key);
        }
        return result;
    }

    /**
     * XORs length bytes of data from offset in place and returns data.
     */
    public static byte[] xorRange(byte[] data, int offset, int length, byte key) {
        for (int i = offset; i < offset + length; i++) {
            data[i] = (byte) (data[i] ^ key);
        }
        return data;
    }

    /**
     * XORs every byte of data in place.
     */
    public static void xorAll(byte[] data, byte key) {
        xorRange(data, 0, data.length, key);
    }

    /**
     * XORs length bytes of the buffer from the absolute index offset in place; the buffer's
     * position and limit are not moved.
     */
    public static void xorRange(ByteBuffer buffer, int offset, int length, byte key) {
        for (int i = offset; i < offset + length; i++) {
            buffer.put(i, (byte) (buffer.get(i) ^ key));
        }
    }
}
