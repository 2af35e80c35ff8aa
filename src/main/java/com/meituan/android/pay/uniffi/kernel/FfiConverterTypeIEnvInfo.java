package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side ContextProvider2 is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIEnvInfo implements FfiConverter<ContextProvider2, Long> {
    public static final FfiConverterTypeIEnvInfo INSTANCE = new FfiConverterTypeIEnvInfo();

    public final UniffiHandleMap<ContextProvider2> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(ContextProvider2 value) {
        return handleMap.insert(value);
    }

    @Override
    public ContextProvider2 lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public ContextProvider2 read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ContextProvider2 value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(ContextProvider2 value) {
        return 8;
    }
}
