package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * A Java-side IConfigStore is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIStorage implements FfiConverter<IConfigStore, Long> {
    public static final FfiConverterTypeIStorage INSTANCE = new FfiConverterTypeIStorage();

    public final UniffiHandleMap<IConfigStore> handleMap = new UniffiHandleMap<>();

    @Override
    public Long lower(IConfigStore value) {
        return handleMap.insert(value);
    }

    @Override
    public IConfigStore lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public IConfigStore read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(IConfigStore value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(IConfigStore value) {
        return 8;
    }
}
