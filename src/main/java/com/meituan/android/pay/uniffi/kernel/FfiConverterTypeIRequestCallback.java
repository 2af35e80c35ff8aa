package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A native IRequestCallback object: lowered as a cloned handle, lifted by wrapping the handle in RequestCallbackImpl.
 */
public final class FfiConverterTypeIRequestCallback implements FfiConverter<RequestCallbackImpl, Long> {
    public static final FfiConverterTypeIRequestCallback INSTANCE = new FfiConverterTypeIRequestCallback();

    @Override
    public Long lower(RequestCallbackImpl value) {
        return value.cloneHandle();
    }

    @Override
    public RequestCallbackImpl lift(Long value) {
        return new RequestCallbackImpl(value);
    }

    @Override
    public RequestCallbackImpl read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(RequestCallbackImpl value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(RequestCallbackImpl value) {
        return 8;
    }
}
