package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Request error record: code and message, written field by field.
 */
public final class FfiConverterTypeUrlRequestError implements FfiConverter<IntStringPair, byte[]> {
    public static final FfiConverterTypeUrlRequestError INSTANCE = new FfiConverterTypeUrlRequestError();

    @Override
    public byte[] lower(IntStringPair value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public IntStringPair lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public IntStringPair read(ByteBuffer buf) {
        return new IntStringPair(
                FfiConverterInteger.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(IntStringPair value, ByteBuffer buf) {
        FfiConverterInteger.INSTANCE.write(value.code, buf);
        FfiConverterString.INSTANCE.write(value.message, buf);
    }

    @Override
    public int allocationSize(IntStringPair value) {
        return FfiConverterInteger.INSTANCE.allocationSize(value.code) + FfiConverterString.INSTANCE.allocationSize(value.message);
    }
}
