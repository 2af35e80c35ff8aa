package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * A Java-side BusinessPayPortalCallback is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypeBusinessPayPortalCallback implements FfiConverter<BusinessPayPortalCallback, Long> {
    public static final FfiConverterTypeBusinessPayPortalCallback INSTANCE = new FfiConverterTypeBusinessPayPortalCallback();

    public final ConcurrentHandleMap<BusinessPayPortalCallback> handleMap = new ConcurrentHandleMap<>();

    @Override
    public Long lower(BusinessPayPortalCallback value) {
        return handleMap.insert(value);
    }

    @Override
    public BusinessPayPortalCallback lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public BusinessPayPortalCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(BusinessPayPortalCallback value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(BusinessPayPortalCallback value) {
        return 8;
    }
}
