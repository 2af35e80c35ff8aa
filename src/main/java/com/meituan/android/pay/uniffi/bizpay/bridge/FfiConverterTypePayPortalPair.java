package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * Pair of optional strings written one after another.
 */
public final class FfiConverterTypePayPortalPair implements FfiConverter<PayPortalPair, byte[]> {
    public static final FfiConverterTypePayPortalPair INSTANCE = new FfiConverterTypePayPortalPair();

    @Override
    public byte[] lower(PayPortalPair value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public PayPortalPair lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public PayPortalPair read(ByteBuffer buf) {
        return new PayPortalPair(
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(PayPortalPair value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.key, buf);
        FfiConverterOptionalString.INSTANCE.write(value.value, buf);
    }

    @Override
    public int allocationSize(PayPortalPair value) {
        return FfiConverterOptionalString.INSTANCE.allocationSize(value.key) + FfiConverterOptionalString.INSTANCE.allocationSize(value.value);
    }
}
