package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * A Java-side IBusinessPayPortal is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeIBusinessPayPortal implements FfiConverter<IBusinessPayPortal, Long> {
    public static final FfiConverterTypeIBusinessPayPortal INSTANCE = new FfiConverterTypeIBusinessPayPortal();

    public final ConcurrentHandleMap<IBusinessPayPortal> handleMap = new ConcurrentHandleMap<>();

    @Override
    public Long lower(IBusinessPayPortal value) {
        return handleMap.insert(value);
    }

    @Override
    public IBusinessPayPortal lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public IBusinessPayPortal read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(IBusinessPayPortal value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(IBusinessPayPortal value) {
        return 8;
    }
}
