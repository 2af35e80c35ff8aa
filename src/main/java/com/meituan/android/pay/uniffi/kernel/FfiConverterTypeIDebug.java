package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side LogSink is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIDebug implements FfiConverter<LogSink, Long> {
    public static final FfiConverterTypeIDebug INSTANCE = new FfiConverterTypeIDebug();

    public final UniffiHandleMap<LogSink> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(LogSink value) {
        return handleMap.insert(value);
    }

    @Override
    public LogSink lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public LogSink read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(LogSink value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(LogSink value) {
        return 8;
    }
}
