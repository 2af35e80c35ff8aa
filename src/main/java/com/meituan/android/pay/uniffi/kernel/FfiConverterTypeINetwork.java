package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side EventSink is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeINetwork implements FfiConverter<EventSink, Long> {
    public static final FfiConverterTypeINetwork INSTANCE = new FfiConverterTypeINetwork();

    public final UniffiHandleMap<EventSink> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(EventSink value) {
        return handleMap.insert(value);
    }

    @Override
    public EventSink lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public EventSink read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(EventSink value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(EventSink value) {
        return 8;
    }
}
