package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Double values pass to native code as a plain Double; inside a compound buffer they take 8 bytes.
 */
public final class FfiConverterDouble implements FfiConverter<Double, Double> {
    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    @Override
    public Double lower(Double value) {
        return value;
    }

    @Override
    public Double lift(Double value) {
        return value;
    }

    @Override
    public Double read(ByteBuffer buf) {
        return buf.getDouble();
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        buf.putDouble(value);
    }

    @Override
    public int allocationSize(Double value) {
        return 8;
    }
}
