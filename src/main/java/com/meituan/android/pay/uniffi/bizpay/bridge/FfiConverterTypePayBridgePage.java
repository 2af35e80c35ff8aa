package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * A Java-side BusinessPayPortalListener is handed to native code as a handle into handleMap; the vtable callbacks look it
 * up there again.
 */
public final class FfiConverterTypePayBridgePage implements FfiConverter<BusinessPayPortalListener, Long> {
    public static final FfiConverterTypePayBridgePage INSTANCE = new FfiConverterTypePayBridgePage();

    public final ConcurrentHandleMap<BusinessPayPortalListener> handleMap = new ConcurrentHandleMap<>();

    @Override
    public Long lower(BusinessPayPortalListener value) {
        return handleMap.insert(value);
    }

    @Override
    public BusinessPayPortalListener lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public BusinessPayPortalListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(BusinessPayPortalListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public int allocationSize(BusinessPayPortalListener value) {
        return 8;
    }
}
