package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side IRaptor is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIRaptor implements FfiConverter<IRaptor, Long> {
    public static final FfiConverterTypeIRaptor INSTANCE = new FfiConverterTypeIRaptor();

    public final UniffiHandleMap<IRaptor> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(IRaptor value) {
        return handleMap.insert(value);
    }

    @Override
    public IRaptor lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public IRaptor read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(IRaptor value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(IRaptor value) {
        return 8;
    }
}
