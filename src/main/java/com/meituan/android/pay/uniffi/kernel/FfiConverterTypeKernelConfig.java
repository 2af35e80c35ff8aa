package com.meituan.android.pay.uniffi.kernel;

import java.nio.ByteBuffer;

/**
 * KernelConfig record written field by field.
 */
public final class FfiConverterTypeKernelConfig implements FfiConverter<KernelConfig, byte[]> {
    public static final FfiConverterTypeKernelConfig INSTANCE = new FfiConverterTypeKernelConfig();

    @Override
    public byte[] lower(KernelConfig value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        write(value, buf);
        return buf.array();
    }

    @Override
    public KernelConfig lift(byte[] value) {
        return read(ByteBuffer.wrap(value));
    }

    @Override
    public KernelConfig read(ByteBuffer buf) {
        return new KernelConfig(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterInteger.INSTANCE.read(buf));
    }

    @Override
    public void write(KernelConfig value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.appId, buf);
        FfiConverterString.INSTANCE.write(value.appKey, buf);
        FfiConverterString.INSTANCE.write(value.channel, buf);
        FfiConverterString.INSTANCE.write(value.deviceId, buf);
        FfiConverterString.INSTANCE.write(value.userId, buf);
        FfiConverterString.INSTANCE.write(value.token, buf);
        FfiConverterString.INSTANCE.write(value.sign, buf);
        FfiConverterInteger.INSTANCE.write(value.timeout, buf);
    }

    @Override
    public int allocationSize(KernelConfig value) {
        return FfiConverterString.INSTANCE.allocationSize(value.appId) + FfiConverterString.INSTANCE.allocationSize(value.appKey) + FfiConverterString.INSTANCE.allocationSize(value.channel) + FfiConverterString.INSTANCE.allocationSize(value.deviceId) + FfiConverterString.INSTANCE.allocationSize(value.userId) + FfiConverterString.INSTANCE.allocationSize(value.token) + FfiConverterString.INSTANCE.allocationSize(value.sign) + FfiConverterInteger.INSTANCE.allocationSize(value.timeout);
    }
}
