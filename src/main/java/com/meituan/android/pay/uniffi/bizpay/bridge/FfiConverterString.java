package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Strings cross the native boundary as their UTF-8 bytes; inside a compound buffer they are written
 * as a 4-byte length followed by the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, byte[]> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    @Override
    public byte[] lower(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String lift(byte[] value) {
        return new String(value, StandardCharsets.UTF_8);
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.putInt(bytes.length);
        buf.put(bytes);
    }

    @Override
    public int allocationSize(String value) {
        return 4 + value.getBytes(StandardCharsets.UTF_8).length;
    }
}
