package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side Timer2 is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeITimer implements FfiConverter<Timer2, Long> {
    public static final FfiConverterTypeITimer INSTANCE = new FfiConverterTypeITimer();

    public final UniffiHandleMap<Timer2> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(Timer2 value) {
        return handleMap.insert(value);
    }

    @Override
    public Timer2 lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Timer2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Timer2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(Timer2 value) {
        return 8;
    }
}
