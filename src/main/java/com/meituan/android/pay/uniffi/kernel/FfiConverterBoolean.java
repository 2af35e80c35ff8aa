package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * Boolean values pass to native code as a plain Byte; inside a compound buffer they take 1 bytes.
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    @Override
    public Byte lower(Boolean value) {
        return (byte) (value ? 1 : 0);
    }

    @Override
    public Boolean lift(Byte value) {
        return value != 0;
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        buf.put(lower(value));
    }

    @Override
    public int allocationSize(Boolean value) {
        return 1;
    }
}
