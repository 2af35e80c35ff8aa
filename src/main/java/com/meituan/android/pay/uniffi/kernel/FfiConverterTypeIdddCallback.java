package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A native IdddCallback object: lowered as a cloned handle, lifted by wrapping the handle in IdddCallbackImpl.
 */
public final class FfiConverterTypeIdddCallback implements FfiConverter<IdddCallbackImpl, Long> {
    public static final FfiConverterTypeIdddCallback INSTANCE = new FfiConverterTypeIdddCallback();

    @Override
    public Long lower(IdddCallbackImpl value) {
        return value.cloneHandle();
    }

    @Override
    public IdddCallbackImpl lift(Long value) {
        return new IdddCallbackImpl(value);
    }

    @Override
    public IdddCallbackImpl read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(IdddCallbackImpl value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(IdddCallbackImpl value) {
        return 8;
    }
}
