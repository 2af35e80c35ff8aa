package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Integer values pass to native code as a plain Integer; inside a compound buffer they take 4 bytes.
 */
public final class FfiConverterInteger implements FfiConverter<Integer, Integer> {
    public static final FfiConverterInteger INSTANCE = new FfiConverterInteger();

    @Override
    public Integer lower(Integer value) {
        return value;
    }

    @Override
    public Integer lift(Integer value) {
        return value;
    }

    @Override
    public Integer read(ByteBuffer buf) {
        return buf.getInt();
    }

    @Override
    public void write(Integer value, ByteBuffer buf) {
        buf.putInt(value);
    }

    @Override
    public int allocationSize(Integer value) {
        return 4;
    }
}
