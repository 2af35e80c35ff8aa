package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A native IHornCallback object: lowered as a cloned handle, lifted by wrapping the handle in HornCallbackHandle.
 */
public final class FfiConverterTypeIHornCallback implements FfiConverter<HornCallbackHandle, Long> {
    public static final FfiConverterTypeIHornCallback INSTANCE = new FfiConverterTypeIHornCallback();

    @Override
    public Long lower(HornCallbackHandle value) {
        return value.cloneHandle();
    }

    @Override
    public HornCallbackHandle lift(Long value) {
        return new HornCallbackHandle(value);
    }

    @Override
    public HornCallbackHandle read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(HornCallbackHandle value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(HornCallbackHandle value) {
        return 8;
    }
}
