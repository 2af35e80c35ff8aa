package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * Long values pass to native code as a plain Long; inside a compound buffer they take 8 bytes.
 */
public final class FfiConverterLong implements FfiConverter<Long, Long> {
    public static final FfiConverterLong INSTANCE = new FfiConverterLong();

    @Override
    public Long lower(Long value) {
        return value;
    }

    @Override
    public Long lift(Long value) {
        return value;
    }

    @Override
    public Long read(ByteBuffer buf) {
        return buf.getLong();
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    @Override
    public int allocationSize(Long value) {
        return 8;
    }
}
