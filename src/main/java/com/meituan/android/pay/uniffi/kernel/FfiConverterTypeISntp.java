package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side TimeSource is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeISntp implements FfiConverter<TimeSource, Long> {
    public static final FfiConverterTypeISntp INSTANCE = new FfiConverterTypeISntp();

    public final UniffiHandleMap<TimeSource> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(TimeSource value) {
        return handleMap.insert(value);
    }

    @Override
    public TimeSource lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public TimeSource read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(TimeSource value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(TimeSource value) {
        return 8;
    }
}
