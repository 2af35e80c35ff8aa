package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Two strings written one after another.
 */
public final class FfiConverterTypeStringPair implements FfiConverter<StringPair, byte[]> {
    public static final FfiConverterTypeStringPair INSTANCE = new FfiConverterTypeStringPair();

    @Override
    public byte[] lower(StringPair value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public StringPair lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public StringPair read(ByteBuffer buf) {
        return new StringPair(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(StringPair value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.key, buf);
        FfiConverterString.INSTANCE.write(value.value, buf);
    }

    @Override
    public int allocationSize(StringPair value) {
        return FfiConverterString.INSTANCE.allocationSize(value.key) + FfiConverterString.INSTANCE.allocationSize(value.value);
    }
}
