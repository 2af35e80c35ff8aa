package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side Iddd is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIddd implements FfiConverter<Iddd, Long> {
    public static final FfiConverterTypeIddd INSTANCE = new FfiConverterTypeIddd();

    public final UniffiHandleMap<Iddd> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(Iddd value) {
        return handleMap.insert(value);
    }

    @Override
    public Iddd lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Iddd read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Iddd value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(Iddd value) {
        return 8;
    }
}
