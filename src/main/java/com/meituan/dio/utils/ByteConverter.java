package com.meituan.dio.utils;

/**
 * Converts between ints and their four bytes, in big-endian order unless littleEndian is set.
 */
public final class ByteConverter {

    private ByteConverter() {
    }

    public static byte[] intToBytes(int value, boolean littleEndian) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            int shift = littleEndian ? 8 * i : 8 * (3 - i);
            bytes[i] = (byte) (value >>> shift);
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes, int offset, boolean littleEndian) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = littleEndian ? 8 * i : 8 * (3 - i);
            value |= (bytes[offset + i] & 0xff) << shift;
        }
        return value;
    }
}
