package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Four strings written one after another.
 */
public final class FfiConverterTypeStringQuad implements FfiConverter<StringQuad, byte[]> {
    public static final FfiConverterTypeStringQuad INSTANCE = new FfiConverterTypeStringQuad();

    @Override
    public byte[] lower(StringQuad value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public StringQuad lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public StringQuad read(ByteBuffer buf) {
        return new StringQuad(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(StringQuad value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.first, buf);
        FfiConverterString.INSTANCE.write(value.second, buf);
        FfiConverterString.INSTANCE.write(value.third, buf);
        FfiConverterString.INSTANCE.write(value.fourth, buf);
    }

    @Override
    public int allocationSize(StringQuad value) {
        return FfiConverterString.INSTANCE.allocationSize(value.first) + FfiConverterString.INSTANCE.allocationSize(value.second) + FfiConverterString.INSTANCE.allocationSize(value.third) + FfiConverterString.INSTANCE.allocationSize(value.fourth);
    }
}
