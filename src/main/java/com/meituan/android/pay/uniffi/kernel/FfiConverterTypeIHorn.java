package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side Horn2 is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIHorn implements FfiConverter<Horn2, Long> {
    public static final FfiConverterTypeIHorn INSTANCE = new FfiConverterTypeIHorn();

    public final UniffiHandleMap<Horn2> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(Horn2 value) {
        return handleMap.insert(value);
    }

    @Override
    public Horn2 lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Horn2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Horn2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(Horn2 value) {
        return 8;
    }
}
