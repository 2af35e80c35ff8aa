package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side Opener is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIRouter implements FfiConverter<Opener, Long> {
    public static final FfiConverterTypeIRouter INSTANCE = new FfiConverterTypeIRouter();

    public final UniffiHandleMap<Opener> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(Opener value) {
        return handleMap.insert(value);
    }

    @Override
    public Opener lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Opener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(Opener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(Opener value) {
        return 8;
    }
}
