package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Enum values travel as their 1-based position in a 4-byte int.
 */
public final class FfiConverterTypeFINLoggerLevel implements FfiConverter<FinLoggerLevel, byte[]> {
    public static final FfiConverterTypeFINLoggerLevel INSTANCE = new FfiConverterTypeFINLoggerLevel();

    @Override
    public byte[] lower(FinLoggerLevel value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public FinLoggerLevel lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public FinLoggerLevel read(ByteBuffer buf) {
        return FinLoggerLevel.values()[buf.getInt() - 1];
    }

    @Override
    public void write(FinLoggerLevel value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public int allocationSize(FinLoggerLevel value) {
        return 4;
    }
}
