package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * A native ThreadRunnable object: lowered as a cloned handle, lifted by wrapping the handle in
 * PayPortalEvent.
 */
public final class FfiConverterTypeThreadRunnable implements FfiConverter<PayPortalEvent, Long> {
    public static final FfiConverterTypeThreadRunnable INSTANCE = new FfiConverterTypeThreadRunnable();

    @Override
    public Long lower(PayPortalEvent value) {
        return value.cloneHandle();
    }

    @Override
    public PayPortalEvent lift(Long value) {
        return new PayPortalEvent(value);
    }

    @Override
    public PayPortalEvent read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(PayPortalEvent value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(PayPortalEvent value) {
        return 8;
    }
}
