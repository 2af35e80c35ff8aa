package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side ExceptionReporter is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIExceptionReporter implements FfiConverter<ExceptionReporter, Long> {
    public static final FfiConverterTypeIExceptionReporter INSTANCE = new FfiConverterTypeIExceptionReporter();

    public final UniffiHandleMap<ExceptionReporter> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(ExceptionReporter value) {
        return handleMap.insert(value);
    }

    @Override
    public ExceptionReporter lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public ExceptionReporter read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ExceptionReporter value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(ExceptionReporter value) {
        return 8;
    }
}
