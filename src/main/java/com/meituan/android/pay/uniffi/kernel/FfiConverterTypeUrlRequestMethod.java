package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Enum values travel as their 1-based position in a 4-byte int.
 */
public final class FfiConverterTypeUrlRequestMethod implements FfiConverter<UrlRequestMethod, byte[]> {
    public static final FfiConverterTypeUrlRequestMethod INSTANCE = new FfiConverterTypeUrlRequestMethod();

    @Override
    public byte[] lower(UrlRequestMethod value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public UrlRequestMethod lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public UrlRequestMethod read(ByteBuffer buf) {
        return UrlRequestMethod.values()[buf.getInt() - 1];
    }

    @Override
    public void write(UrlRequestMethod value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public int allocationSize(UrlRequestMethod value) {
        return 4;
    }
}
