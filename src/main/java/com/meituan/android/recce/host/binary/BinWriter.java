package com.meituan.android.recce.host.binary;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds a binary message for the Host layer in the layout that {@link BinReader} reads: a string
 * is its UTF-8 byte count as unsigned LEB128, then the bytes.
 */
public final class BinWriter {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void putString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7f) != 0) {
            out.write((length & 0x7f) | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.write(bytes, 0, bytes.length);
    }

    public byte[] asBytes() {
        return out.toByteArray();
    }
}
