package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side Logan2 is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeILogan implements FfiConverter<Logan2, Long> {
    public static final FfiConverterTypeILogan INSTANCE = new FfiConverterTypeILogan();

    public final UniffiHandleMap<Logan2> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(Logan2 value) {
        return handleMap.insert(value);
    }

    @Override
    public Logan2 lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Logan2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Logan2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(Logan2 value) {
        return 8;
    }
}
