package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * Result record written field by field.
 */
public final class FfiConverterTypeBusinessPayPortalResult implements FfiConverter<BusinessPayPortalResult, byte[]> {
    public static final FfiConverterTypeBusinessPayPortalResult INSTANCE = new FfiConverterTypeBusinessPayPortalResult();

    @Override
    public byte[] lower(BusinessPayPortalResult value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public BusinessPayPortalResult lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public BusinessPayPortalResult read(ByteBuffer buf) {
        return new BusinessPayPortalResult(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalTypePayPortalPair.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(BusinessPayPortalResult value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.code, buf);
        FfiConverterString.INSTANCE.write(value.message, buf);
        FfiConverterString.INSTANCE.write(value.status, buf);
        FfiConverterString.INSTANCE.write(value.transactionId, buf);
        FfiConverterString.INSTANCE.write(value.payType, buf);
        FfiConverterString.INSTANCE.write(value.payAmount, buf);
        FfiConverterOptionalTypePayPortalPair.INSTANCE.write(value.details, buf);
        FfiConverterString.INSTANCE.write(value.resultUrl, buf);
    }

    @Override
    public int allocationSize(BusinessPayPortalResult value) {
        return FfiConverterString.INSTANCE.allocationSize(value.code) + FfiConverterString.INSTANCE.allocationSize(value.message) + FfiConverterString.INSTANCE.allocationSize(value.status) + FfiConverterString.INSTANCE.allocationSize(value.transactionId) + FfiConverterString.INSTANCE.allocationSize(value.payType) + FfiConverterString.INSTANCE.allocationSize(value.payAmount) + FfiConverterOptionalTypePayPortalPair.INSTANCE.allocationSize(value.details) + FfiConverterString.INSTANCE.allocationSize(value.resultUrl);
    }
}
