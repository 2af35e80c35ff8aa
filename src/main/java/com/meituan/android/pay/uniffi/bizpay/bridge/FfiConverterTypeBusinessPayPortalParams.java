package com.meituan.android.pay.uniffi.bizpay.bridge;

import java.nio.ByteBuffer;

/**
 * Params record written field by field.
 */
public final class FfiConverterTypeBusinessPayPortalParams implements FfiConverter<BusinessPayParams, byte[]> {
    public static final FfiConverterTypeBusinessPayPortalParams INSTANCE = new FfiConverterTypeBusinessPayPortalParams();

    @Override
    public byte[] lower(BusinessPayParams value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public BusinessPayParams lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public BusinessPayParams read(ByteBuffer buf) {
        return new BusinessPayParams(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterMapStringString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(BusinessPayParams value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.merchantId, buf);
        FfiConverterString.INSTANCE.write(value.orderId, buf);
        FfiConverterString.INSTANCE.write(value.payToken, buf);
        FfiConverterString.INSTANCE.write(value.callbackUrl, buf);
        FfiConverterString.INSTANCE.write(value.scheme, buf);
        FfiConverterString.INSTANCE.write(value.title, buf);
        FfiConverterString.INSTANCE.write(value.amount, buf);
        FfiConverterString.INSTANCE.write(value.currency, buf);
        FfiConverterString.INSTANCE.write(value.extra, buf);
        FfiConverterString.INSTANCE.write(value.channel, buf);
        FfiConverterString.INSTANCE.write(value.sign, buf);
        FfiConverterMapStringString.INSTANCE.write(value.headers, buf);
        FfiConverterString.INSTANCE.write(value.notifyUrl, buf);
        FfiConverterString.INSTANCE.write(value.returnUrl, buf);
        FfiConverterString.INSTANCE.write(value.remark, buf);
    }

    @Override
    public int allocationSize(BusinessPayParams value) {
        return FfiConverterString.INSTANCE.allocationSize(value.merchantId) + FfiConverterString.INSTANCE.allocationSize(value.orderId) + FfiConverterString.INSTANCE.allocationSize(value.payToken) + FfiConverterString.INSTANCE.allocationSize(value.callbackUrl) + FfiConverterString.INSTANCE.allocationSize(value.scheme) + FfiConverterString.INSTANCE.allocationSize(value.title) + FfiConverterString.INSTANCE.allocationSize(value.amount) + FfiConverterString.INSTANCE.allocationSize(value.currency) + FfiConverterString.INSTANCE.allocationSize(value.extra) + FfiConverterString.INSTANCE.allocationSize(value.channel) + FfiConverterString.INSTANCE.allocationSize(value.sign) + FfiConverterMapStringString.INSTANCE.allocationSize(value.headers) + FfiConverterString.INSTANCE.allocationSize(value.notifyUrl) + FfiConverterString.INSTANCE.allocationSize(value.returnUrl) + FfiConverterString.INSTANCE.allocationSize(value.remark);
    }
}
