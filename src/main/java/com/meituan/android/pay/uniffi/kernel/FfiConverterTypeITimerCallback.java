package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A native ITimerCallback object: lowered as a cloned handle, lifted by wrapping the handle in TimerCallbackImpl.
 */
public final class FfiConverterTypeITimerCallback implements FfiConverter<TimerCallbackImpl, Long> {
    public static final FfiConverterTypeITimerCallback INSTANCE = new FfiConverterTypeITimerCallback();

    @Override
    public Long lower(TimerCallbackImpl value) {
        return value.cloneHandle();
    }

    @Override
    public TimerCallbackImpl lift(Long value) {
        return new TimerCallbackImpl(value);
    }

    @Override
    public TimerCallbackImpl read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(TimerCallbackImpl value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(TimerCallbackImpl value) {
        return 8;
    }
}
