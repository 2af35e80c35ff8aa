package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side EventReporter is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIStatistics implements FfiConverter<EventReporter, Long> {
    public static final FfiConverterTypeIStatistics INSTANCE = new FfiConverterTypeIStatistics();

    public final UniffiHandleMap<EventReporter> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(EventReporter value) {
        return handleMap.insert(value);
    }

    @Override
    public EventReporter lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public EventReporter read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(EventReporter value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(EventReporter value) {
        return 8;
    }
}
