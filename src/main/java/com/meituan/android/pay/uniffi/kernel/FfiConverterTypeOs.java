package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Enum values travel as their 1-based position in a 4-byte int.
 */
public final class FfiConverterTypeOs implements FfiConverter<Os, byte[]> {
    public static final FfiConverterTypeOs INSTANCE = new FfiConverterTypeOs();

    @Override
    public byte[] lower(Os value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public Os lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public Os read(ByteBuffer buf) {
        return Os.values()[buf.getInt() - 1];
    }

    @Override
    public void write(Os value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public int allocationSize(Os value) {
        return 4;
    }
}
